package unnamed;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

// Unity Ads rewarded, placement "Rewarded_Android"; the show needs the placement loaded first.
public class SecondRewardAdapter extends AdAdapter {
    private static final String PLACEMENT = "Rewarded_Android";
    private boolean loaded;
    private RewardAdListener adListener;

    @Override
    public String getName() {
        return "Unity";
    }

    @Override
    public void loadAd(Context context, final AdLoadListener listener, RewardAdListener adListener) {
        this.adListener = adListener;
        UnityAds.load(PLACEMENT, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                loaded = true;
                listener.onAdLoaded();
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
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
        loaded = false;
        final RewardAdListener events = adListener;
        UnityAds.show(activity, PLACEMENT, new IUnityAdsShowListener() {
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
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    events.onReward();
                }
                events.onRewardAdClosed();
            }
        });
    }
}
