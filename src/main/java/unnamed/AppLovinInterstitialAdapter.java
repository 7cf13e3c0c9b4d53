/*
 * Loads a MAX interstitial for AdConfig.ii3Id on an Activity and forwards its events. Load results
 * go to AdLoadListener; display, click, hide and display failure go to the reward-named
 * RewardAdListener methods. isAdLoaded needs both a held ad and MAX's isReady. show plays the ad
 * and drops the reference, so loadAd must run again before the next show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

// AppLovin MAX interstitial.
public class AppLovinInterstitialAdapter extends AdAdapter {
    private MaxInterstitialAd interstitialAd;

    @Override
    public String getName() {
        return "AppLovin";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final RewardAdListener adListener) {
        // The context must be an Activity. The field is set only in onAdLoaded, so isAdLoaded
        // stays false while the load is in flight and after a failure.
        final MaxInterstitialAd ad = new MaxInterstitialAd(AdConfig.ii3Id, (Activity) context);
        ad.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                interstitialAd = ad;
                listener.onAdLoaded();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                listener.onAdFailed(error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                adListener.onRewardAdShow();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                adListener.onRewardAdClicked();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                adListener.onRewardAdClosed();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                adListener.onRewardAdPlayFailed(error.getMessage());
            }
        });
        ad.loadAd();
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void show(Activity activity) {
        // Precondition: isAdLoaded is true. The reference is cleared right after showAd, so
        // isAdLoaded is false while the ad is on screen, but the listener still delivers the
        // display and hide events.
        interstitialAd.showAd();
        interstitialAd = null;
    }
}
