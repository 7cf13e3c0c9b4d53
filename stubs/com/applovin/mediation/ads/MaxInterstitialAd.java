// Stand-in (stubs/) for AppLovin MAX: an interstitial.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import standin.StandIn;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    /**
     * The activity is ignored here; AppLovin MAX shows the ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) { this.adUnitId = adUnitId; }
    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void loadAd() {
        StandIn.load("AppLovin", "interstitial load", "interstitial", adUnitId, () -> {
            ready = true;
            listener.onAdLoaded(new MaxAd() { });
        }, () -> listener.onAdLoadFailed(adUnitId, () -> "No ad unit id"));
    }

    public boolean isReady() { return ready; }

    public void showAd() {
        ready = false;
        MaxAd ad = new MaxAd() { };
        StandIn.show("AppLovin", "interstitial show " + adUnitId, "interstitial",
                () -> listener.onAdDisplayed(ad), null, () -> listener.onAdHidden(ad));
    }
}
