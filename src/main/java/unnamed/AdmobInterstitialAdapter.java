/*
 * Loads one AdMob interstitial with AdConfig.gg2Id and reports the outcome to AdLoadListener. The
 * full-screen callbacks attached on load forward show, dismiss and show failure to the given
 * RewardAdListener, using its reward-named methods although no reward is ever granted. isAdLoaded
 * is true only while an ad is held, and show consumes that ad, so loadAd must run again before the
 * next show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// AdMob interstitial, unit id AdConfig.gg2Id.
public class AdmobInterstitialAdapter extends AdAdapter {
    private InterstitialAd interstitialAd;

    @Override
    public String getName() {
        return "Admob";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final RewardAdListener adListener) {
        InterstitialAd.load(context, AdConfig.gg2Id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The callback is attached before onAdLoaded is reported, so any show that follows
                // already has its events wired.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        adListener.onRewardAdShow();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        adListener.onRewardAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        adListener.onRewardAdPlayFailed(error.getMessage());
                    }
                });
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // After a failed load the field keeps its previous value; a first load that fails
                // leaves it null, so isAdLoaded stays false.
                listener.onAdFailed(error.getMessage());
            }
        });
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null;
    }

    @Override
    public void show(Activity activity) {
        // Precondition: isAdLoaded is true. The field is cleared before show, so isAdLoaded turns
        // false at once and the same ad cannot be shown twice.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.show(activity);
    }
}
