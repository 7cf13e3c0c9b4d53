/*
 * Callback passed to RewardAdManager.showRewardedAd, reporting a rewarded ad's close.
 */
package com.zaltatro.house.ads.Unity;

public interface UnityRewardedAdCallback{
    public void onRewardedAdClosed(boolean isRewarded);
}
