// Stand-in (stubs/) for Audience Network: an interstitial.
package com.facebook.ads;

import android.content.Context;
import standin.StandIn;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }
    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        StandIn.load("AudienceNetwork", "InterstitialAd load", "InterstitialAd", placementId, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError(1001, "No fill")));
    }

    public boolean isAdLoaded() { return loaded; }

    public boolean show() {
        loaded = false;
        StandIn.show("AudienceNetwork", "InterstitialAd show", "InterstitialAd",
                () -> listener.onInterstitialDisplayed(this), null, () -> listener.onInterstitialDismissed(this));
        // Always true here, even with no ad loaded; Audience Network returns false when it cannot
        // show.
        return true;
    }
}
