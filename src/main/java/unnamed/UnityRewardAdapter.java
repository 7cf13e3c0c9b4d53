/*
 * Wraps Unity Ads load and show for one placement. loadAd keeps the event listener and sets the
 * loaded mark when Unity reports success. show clears that mark before showing and routes Unity's
 * show callbacks to the kept listener, so each successful load serves one show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

// Unity Ads rewarded, placement "Rewarded_Android"; the show needs the placement loaded first.
public class UnityRewardAdapter extends AdAdapter {
    private static final String REWARDED = "Rewarded_Android";
    private final String placement;
    /**
     * Set only by a successful load and cleared at each show; a failed load leaves it unchanged.
     */
    private boolean loaded;
    private RewardAdListener adListener;

    public UnityRewardAdapter() {
        this(REWARDED);
    }

    // Another placement of Unity Ads, shown the same way; only the rewarded one rewards.
    protected UnityRewardAdapter(String placement) {
        this.placement = placement;
    }

    @Override
    public String getName() {
        return "Unity";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, RewardAdListener adListener) {
        // Kept for the next show; a later loadAd replaces it.
        this.adListener = adListener;
        UnityAds.load(placement, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                loaded = true;
                listener.onAdLoaded();
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // A load failure reaches only the load listener; the reward listener hears
                // nothing.
                listener.onAdFailed(message);
            }
        });
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void show(Activity activity) {
        // Cleared before Unity answers, so isAdLoaded is false as soon as show is called, even if
        // the show then fails.
        loaded = false;
        // Captured now, so a loadAd made during the show cannot redirect this show's events to a
        // new listener.
        final RewardAdListener events = adListener;
        UnityAds.show(activity, placement, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                events.onRewardAdPlayFailed(message);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                events.onRewardAdShow();
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                events.onRewardAdClicked();
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Only a completed view of the rewarded placement rewards; a skipped view or any
                // other placement just closes.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED && placement.equals(REWARDED)) {
                    events.onReward();
                }
                events.onRewardAdClosed();
            }
        });
    }
}
