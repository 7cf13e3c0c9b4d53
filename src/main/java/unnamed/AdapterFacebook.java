/*
 * Wraps a Meta Audience Network AdView as a banner. loadAd builds it with AdConfig.keyCc1,
 * choosing the 250-high rectangle for MEDIUM_BANNER and the 50-high banner for every other type,
 * SMART_BANNER included. Load results go to AdLoadListener, and clicks and logged impressions go
 * to BannerCallback; no close event is ever sent. getView returns null until a load succeeds, and
 * destroy releases the view and clears loaded.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zaltatro.house.ads.model.TypeBanner;

// Meta Audience Network banner.
public class AdapterFacebook extends BannerAd {
    private AdView adView;

    @Override
    public String getName() {
        return "Facebook";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final BannerCallback callback) {
        AdSize size = AdsConfig.typeBanner == TypeBanner.MEDIUM_BANNER ? AdSize.RECTANGLE_HEIGHT_250 : AdSize.BANNER_HEIGHT_50;
        adView = new AdView(context, AdConfig.keyCc1, size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Any load error is passed on as the SDK's error message text, and loaded stays
                // false, so getView keeps returning null.
                listener.onAdFailed(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loaded = true;
                listener.onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                callback.onBannerAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                callback.onBannerAdShow();
            }
        });
        adView.loadAd();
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
}
