// Stand-in (stubs/) for AppLovin MAX: a rewarded ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import standin.StandIn;

public class MaxRewardedAd {
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) { this.adUnitId = adUnitId; }
    /**
     * Returns a new object on each call here, with the activity ignored; AppLovin MAX returns the
     * same instance for an ad unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) { return new MaxRewardedAd(adUnitId); }
    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }

    public void loadAd() {
        StandIn.load("AppLovin", "rewarded load", "rewarded", adUnitId, () -> {
            ready = true;
            listener.onAdLoaded(new MaxAd() { });
        }, () -> listener.onAdLoadFailed(adUnitId, () -> "No ad unit id"));
    }

    public boolean isReady() { return ready; }

    public void showAd() {
        ready = false;
        MaxAd ad = new MaxAd() { };
        StandIn.show("AppLovin", "rewarded show " + adUnitId, "rewarded", () -> listener.onAdDisplayed(ad),
                () -> listener.onUserRewarded(ad, new MaxReward() { }), () -> listener.onAdHidden(ad));
    }
}
