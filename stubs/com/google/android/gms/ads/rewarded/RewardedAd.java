// Stand-in (stubs/) for AdMob: a rewarded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import standin.StandIn;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        StandIn.load("AdMob", "RewardedAd.load", "RewardedAd", adUnitId,
                () -> loadCallback.onAdLoaded(new RewardedAd()),
                () -> loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * The activity is ignored here; AdMob shows the ad from it.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        StandIn.show("AdMob", "RewardedAd.show", "RewardedAd", () -> callback.onAdShowedFullScreenContent(),
                () -> listener.onUserEarnedReward(new RewardItem() { }),
                () -> callback.onAdDismissedFullScreenContent());
    }
}
