// Stand-in (stubs/) for Audience Network.
package com.facebook.ads;

import android.content.Context;
import standin.StandIn;
import standin.StandInBanner;

public class AdView extends StandInBanner implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context, 0xFF1877F2);
        this.placementId = placementId;
        width = -1;
        height = adSize.height;
    }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd() {
        StandIn.load("AudienceNetwork", "AdView load", "AdView", placementId, () -> listener.onAdLoaded(this),
                () -> listener.onError(this, new AdError(1001, "No fill")));
    }

    /**
     * Does nothing in this stub; Audience Network's destroy releases the ad view.
     */
    public void destroy() { }
}
