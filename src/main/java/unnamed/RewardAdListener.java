/*
 * Receives what happens during a full-screen show; UnityRewardAdapter calls onReward before
 * onRewardAdClosed.
 */
package unnamed;

// Events of a full-screen ad once it is loaded; onReward only for rewarded ads.
public interface RewardAdListener {
    void onRewardAdPlayFailed(String error);

    void onRewardAdClicked();

    void onRewardAdShow();

    void onRewardAdClosed();

    void onReward();
}
