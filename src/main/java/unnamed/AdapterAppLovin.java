/*
 * Wraps one MaxAdView as a banner. loadAd builds the view with AdConfig.keyIi2 and a format chosen
 * from AdsConfig.typeBanner, and the listener turns MAX callbacks into AdLoadListener and
 * BannerCallback calls. The inherited loaded flag, set only in onAdLoaded, decides whether getView
 * hands out the view. destroy releases the view and clears the flag, so a new loadAd is needed
 * afterwards. pause and resume stop and restart MAX auto-refresh on that same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.zaltatro.house.ads.model.TypeBanner;

// AppLovin MAX banner (MREC for MEDIUM_BANNER).
public class AdapterAppLovin extends BannerAd {
    private MaxAdView adView;

    @Override
    public String getName() {
        return "AppLovin";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final BannerCallback callback) {
        // Only MEDIUM_BANNER maps to MREC; SMART_BANNER and BANNER both get the standard banner
        // format.
        MaxAdFormat format = AdsConfig.typeBanner == TypeBanner.MEDIUM_BANNER ? MaxAdFormat.MREC : MaxAdFormat.BANNER;
        adView = new MaxAdView(AdConfig.keyIi2, format, context);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // loaded is set before the listener runs, so a getView call made from inside
                // onAdLoaded already returns the view.
                loaded = true;
                listener.onAdLoaded();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                listener.onAdFailed(error.getMessage());
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                callback.onBannerAdClicked();
            }

            // Expand and collapse are the only events reported as show and close. The displayed,
            // hidden and display-failed callbacks below report nothing.
            @Override
            public void onAdExpanded(MaxAd ad) {
                callback.onBannerAdShow();
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                callback.onBannerAdClose();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        adView.loadAd();
    }

    @Override
    public View getView() {
        // Returns null until a load has succeeded; after that it returns whatever place gives for
        // the view.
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
        adView.stopAutoRefresh();
    }

    @Override
    public void resume() {
        adView.startAutoRefresh();
    }
}
