/*
 * Wraps a Unity Ads BannerView under a fixed placement name, sized 300x250 for MEDIUM_BANNER and
 * 320x50 otherwise. Load outcomes go to AdLoadListener, and shown and click events go to
 * BannerCallback; no close event is reported. loaded gates getView, and destroy releases the view
 * and clears the flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.zaltatro.house.ads.model.TypeBanner;

// Unity Ads banner, placement "Banner_Android".
public class AdapterUnity extends BannerAd {
    private BannerView bannerView;

    @Override
    public String getName() {
        return "Unity";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final BannerCallback callback) {
        UnityBannerSize size = AdsConfig.typeBanner == TypeBanner.MEDIUM_BANNER
                ? new UnityBannerSize(300, 250) : new UnityBannerSize(320, 50);
        // The context must be an Activity; any other context throws ClassCastException here,
        // before any load starts.
        bannerView = new BannerView((Activity) context, "Banner_Android", size);
        bannerView.setListener(new BannerView.Listener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                loaded = true;
                listener.onAdLoaded();
            }

            @Override
            public void onBannerShown(BannerView bannerAdView) {
                callback.onBannerAdShow();
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {
                callback.onBannerAdClicked();
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                // On failure only the SDK's error message is forwarded. loaded stays false, so
                // getView keeps returning null.
                listener.onAdFailed(errorInfo.errorMessage);
            }
        });
        bannerView.load();
    }

    @Override
    public View getView() {
        return loaded ? place(bannerView) : null;
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        loaded = false;
    }
}
