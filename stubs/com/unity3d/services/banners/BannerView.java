// Stand-in (stubs/) for Unity Ads: a banner, a purple view; silent once destroyed.
package com.unity3d.services.banners;

import android.app.Activity;
import standin.StandIn;
import standin.StandInBanner;

public class BannerView extends StandInBanner {
    private final String placementId;
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);
        void onBannerShown(BannerView bannerAdView);
        void onBannerClick(BannerView bannerAdView);
        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);
    }

    public abstract static class Listener implements IListener {
        public void onBannerLoaded(BannerView bannerAdView) { }
        public void onBannerShown(BannerView bannerAdView) { }
        public void onBannerClick(BannerView bannerAdView) { }
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) { }
    }

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity, 0xFF4A148C);
        this.placementId = placementId;
        width = size.width;
        height = size.height;
    }

    public void setListener(IListener listener) { this.listener = listener; }

    public void load() {
        StandIn.load("UnityAds", "banner load", "banner " + placementId, placementId,
                () -> listener.onBannerLoaded(this),
                () -> listener.onBannerFailedToLoad(this, new BannerErrorInfo("No placement id")));
    }

    public void destroy() { listener = new Listener() { }; }
}
