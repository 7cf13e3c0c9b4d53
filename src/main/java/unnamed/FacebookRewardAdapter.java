/*
 * Same shape as the interstitial adapter, but for a rewarded video built with AdConfig.cc3Id.
 * loadAd maps the SDK callbacks to AdLoadListener and RewardAdListener. Video completion is
 * reported as onReward and closing as onRewardAdClosed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

// Meta Audience Network rewarded video; the SDK has no displayed event, so show() reports it.
public class FacebookRewardAdapter extends AdAdapter {
    private RewardedVideoAd rewardedAd;
    private RewardAdListener adListener;

    @Override
    public String getName() {
        return "Facebook";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, final RewardAdListener adListener) {
        this.adListener = adListener;
        final RewardedVideoAd ad = new RewardedVideoAd(context, AdConfig.cc3Id);
        ad.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad a, AdError adError) {
                listener.onAdFailed(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad a) {
                // Kept only once loaded. isAdLoaded also asks the SDK, so a set field alone does
                // not mean the ad can be shown.
                rewardedAd = ad;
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
            public void onRewardedVideoCompleted() {
                // Completion is the only path to onReward; closing early gives onRewardAdClosed
                // without a reward.
                adListener.onReward();
            }

            @Override
            public void onRewardedVideoClosed() {
                adListener.onRewardAdClosed();
            }
        });
        ad.loadAd();
    }

    @Override
    public boolean isAdLoaded() {
        return rewardedAd != null && rewardedAd.isAdLoaded();
    }

    @Override
    public void show(Activity activity) {
        RewardedVideoAd ad = rewardedAd;
        // Cleared first so the same ad cannot be shown again; the next show needs a new loadAd.
        rewardedAd = null;
        if (ad.show()) {
            adListener.onRewardAdShow();
        } else {
            adListener.onRewardAdPlayFailed("Facebook rewarded video not shown");
        }
    }
}
