// Stand-in (stubs/) for AdMob: an interstitial.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import standin.StandIn;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        StandIn.load("AdMob", "InterstitialAd.load", "InterstitialAd", adUnitId,
                () -> loadCallback.onAdLoaded(new InterstitialAd()),
                () -> loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * The activity is ignored here; AdMob shows the ad from it.
     */
    public void show(Activity activity) {
        StandIn.show("AdMob", "InterstitialAd.show", "InterstitialAd",
                () -> callback.onAdShowedFullScreenContent(), null, () -> callback.onAdDismissedFullScreenContent());
    }
}
