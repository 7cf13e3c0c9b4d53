// Stand-in (stubs/) for AppLovin MAX: a banner / MREC, a violet view.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import standin.StandIn;
import standin.StandInBanner;

public class MaxAdView extends StandInBanner {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context, 0xFF7B1FA2);
        this.adUnitId = adUnitId;
        boolean mrec = adFormat == MaxAdFormat.MREC;
        width = mrec ? 300 : 320;
        height = mrec ? 250 : 50;
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public void loadAd() {
        StandIn.load("AppLovin", "banner load", "banner", adUnitId, () -> listener.onAdLoaded(new MaxAd() { }),
                () -> listener.onAdLoadFailed(adUnitId, () -> "No ad unit id"));
    }

    /**
     * Auto-refresh and destroy do nothing in this stub; AppLovin MAX refreshes a banner
     * periodically and destroy releases it.
     */
    public void startAutoRefresh() { }
    public void stopAutoRefresh() { }
    public void destroy() { }
}
