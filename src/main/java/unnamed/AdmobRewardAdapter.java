/*
 * Loads one AdMob rewarded ad with AdConfig.gg3Id and reports the outcome to AdLoadListener. The
 * full-screen callbacks attached on load forward show, dismiss and show failure to
 * RewardAdListener. The reward arrives through the OnUserEarnedRewardListener passed at show time,
 * which needs the listener kept from loadAd, so a field holds it. show consumes the held ad, so
 * each show needs a fresh loadAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

// AdMob rewarded ad, unit id AdConfig.gg3Id.
public class AdmobRewardAdapter extends AdAdapter {
    private RewardedAd rewardedAd;
    private RewardAdListener adListener;

    @Override
    public String getName() {
        return "Admob";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final RewardAdListener adListener) {
        // Each loadAd replaces the stored listener. The reward therefore goes to the listener of
        // the most recent load, while the full-screen callbacks keep the listener captured by
        // their own load.
        this.adListener = adListener;
        RewardedAd.load(context, AdConfig.gg3Id, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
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
                listener.onAdFailed(error.getMessage());
            }
        });
    }

    @Override
    public boolean isAdLoaded() {
        return rewardedAd != null;
    }

    @Override
    public void show(Activity activity) {
        // Precondition: isAdLoaded is true. The field is cleared before showing, so the same ad
        // cannot be shown twice and isAdLoaded turns false immediately.
        RewardedAd ad = rewardedAd;
        rewardedAd = null;
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // The reward is reported separately from the close: a viewer who earns it triggers
                // both onReward and onRewardAdClosed, while one who leaves early gets only the
                // close.
                adListener.onReward();
            }
        });
    }
}
