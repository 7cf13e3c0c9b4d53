/*
 * Wraps an interstitial as an AdAdapter. loadAd builds the SDK ad with AdConfig.cc2Id and maps its
 * load result to AdLoadListener. Its display, click and dismiss events go to the RewardAdListener
 * given at load time. The ad is kept only after it loads, so isAdLoaded stays false on error, and
 * show hands it over once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

// Meta Audience Network interstitial.
public class FacebookInterstitialAdapter extends AdAdapter {
    private InterstitialAd interstitialAd;
    private RewardAdListener adListener;

    @Override
    public String getName() {
        return "Facebook";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final RewardAdListener adListener) {
        // Stored in the field so show can report a failed show through it; the anonymous listener
        // uses the parameter directly.
        this.adListener = adListener;
        final InterstitialAd ad = new InterstitialAd(context, AdConfig.cc2Id);
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad a, AdError adError) {
                listener.onAdFailed(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad a) {
                // Assigned only here, so a failed load leaves the field as it was.
                interstitialAd = ad;
                listener.onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad a) {
                adListener.onRewardAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }

            @Override
            public void onInterstitialDisplayed(Ad a) {
                adListener.onRewardAdShow();
            }

            @Override
            public void onInterstitialDismissed(Ad a) {
                adListener.onRewardAdClosed();
            }
        });
        ad.loadAd();
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public void show(Activity activity) {
        InterstitialAd ad = interstitialAd;
        // Cleared before showing, so the same ad is never shown twice and isAdLoaded turns false.
        interstitialAd = null;
        if (!ad.show()) {
            adListener.onRewardAdPlayFailed("Facebook interstitial not shown");
        }
    }
}
