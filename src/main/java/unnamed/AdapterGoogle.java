/*
 * Wraps an AdMob AdView as a banner, sized from AdsConfig.typeBanner and loaded with an empty
 * AdRequest. The listener maps load results to AdLoadListener and clicks, shows and closes to
 * BannerCallback. The inherited loaded flag gates getView, and destroy clears both the view and
 * the flag. pause and resume forward to the view and do nothing once destroy has nulled it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zaltatro.house.ads.model.TypeBanner;

// AdMob banner, unit id AdConfig.keyGg1.
public class AdapterGoogle extends BannerAd {
    private AdView adView;

    @Override
    public String getName() {
        return "Admob";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final BannerCallback callback) {
        adView = new AdView(context);
        // A three-way choice: SMART_BANNER maps to the smart banner size, MEDIUM_BANNER to the
        // 300x250 medium rectangle, and anything else to the standard banner.
        adView.setAdSize(AdsConfig.typeBanner == TypeBanner.SMART_BANNER ? AdSize.SMART_BANNER
                : AdsConfig.typeBanner == TypeBanner.MEDIUM_BANNER ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER);
        // The size and unit id are set before loadAd, because AdMob's AdView refuses to load
        // without both.
        adView.setAdUnitId(AdConfig.keyGg1);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailed(error.getMessage());
            }

            @Override
            public void onAdClicked() {
                callback.onBannerAdClicked();
            }

            // Both an impression and an opened overlay count as shows, so one banner can report
            // onBannerAdShow more than once.
            @Override
            public void onAdImpression() {
                callback.onBannerAdShow();
            }

            @Override
            public void onAdOpened() {
                callback.onBannerAdShow();
            }

            @Override
            public void onAdClosed() {
                callback.onBannerAdClose();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View getView() {
        return loaded ? place(adView) : null;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        loaded = false;
    }

    @Override
    public void pause() {
        // The null check lets pause and resume called after destroy pass silently instead of
        // touching a released view.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }
}
