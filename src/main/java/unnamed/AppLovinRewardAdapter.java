/*
 * Loads a MAX rewarded ad for AdConfig.ii4Id on an Activity and forwards its events. Load results
 * go to AdLoadListener; display, click, reward, hide and display failure go to RewardAdListener.
 * isAdLoaded needs both a held ad and MAX's isReady. show plays the ad and drops the reference, so
 * loadAd must run again before the next show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

// AppLovin MAX rewarded ad.
public class AppLovinRewardAdapter extends AdAdapter {
    private MaxRewardedAd rewardedAd;

    @Override
    public String getName() {
        return "AppLovin";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final RewardAdListener adListener) {
        // The ad comes from MaxRewardedAd.getInstance for the unit id. Its listener is set again
        // on every load, before loadAd, so that load's events go to the listeners passed in this
        // call.
        final MaxRewardedAd ad = MaxRewardedAd.getInstance(AdConfig.ii4Id, (Activity) context);
        ad.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                rewardedAd = ad;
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
            public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
                // The reward and the hide are separate callbacks; the game learns of the reward
                // only through onReward.
                adListener.onReward();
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
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    public void show(Activity activity) {
        // Precondition: isAdLoaded is true. The reference is cleared once showAd returns, so
        // isAdLoaded reads false while the ad plays.
        rewardedAd.showAd();
        rewardedAd = null;
    }
}
