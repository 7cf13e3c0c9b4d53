/*
 * Shows a Unity Ads interstitial through the rewarded adapter's code, which never calls onReward
 * for this placement.
 */
package unnamed;

// Unity Ads interstitial, placement "Interstitial_Android".
public class UnityInterstitialAdapter extends UnityRewardAdapter {
    public UnityInterstitialAdapter() {
        super("Interstitial_Android");
    }
}
