// Stand-in (stubs/) for AdMob: a banner, a blue view.
package com.google.android.gms.ads;

import android.content.Context;
import standin.StandIn;
import standin.StandInBanner;

public class AdView extends StandInBanner {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) { super(context, 0xFF4285F4); }

    public void setAdSize(AdSize adSize) {
        width = adSize.width;
        height = adSize.height;
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * The request is ignored, and an unset size or ad unit id is not checked, where AdMob throws
     * IllegalStateException.
     */
    public void loadAd(AdRequest adRequest) {
        StandIn.load("AdMob", "AdView.loadAd", "AdView", adUnitId, () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "")));
    }

    public void pause() { }
    public void resume() { }
    public void destroy() { }
}
