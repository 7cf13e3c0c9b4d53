// Stand-in (stubs/) for AdMob: an app-open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import standin.StandIn;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    /**
     * The context, request and orientation are ignored here; AdMob uses the orientation to choose
     * the ad.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        StandIn.load("AdMob", "AppOpenAd.load", "AppOpenAd", adUnitId, () -> loadCallback.onAdLoaded(new AppOpenAd()),
                () -> loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) {
        StandIn.show("AdMob", "AppOpenAd.show", "AppOpenAd", () -> callback.onAdShowedFullScreenContent(), null,
                () -> callback.onAdDismissedFullScreenContent());
    }
}
