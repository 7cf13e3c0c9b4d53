/*
 * buildAdapters turns AdConfig.posAds into one interstitial adapter per network, tags each with
 * its Sort value, orders them by Sort and hands the list to RewardAdManager's loading. pause,
 * resume and destroy map to the base class's stop, requestLoad and cancelPendingMessages.
 */
package unnamed;

import android.app.Activity;

import com.zaltatro.house.ads.model.PosAds;

import java.util.Collections;
import java.util.Comparator;

import timber.log.Timber;

// Interstitials, loaded and shown as RewardAdManager does its ads, from the interstitial positions.
public class InterstitialAds extends RewardAdManager {
    public InterstitialAds(Activity activity) {
        super(activity);
    }

    @Override
    public void initAdapters() {
        buildAdapters();
    }

    public void buildAdapters() {
        // With no positions, the existing adapters are kept and loading is not restarted.
        if (AdConfig.posAds == null || AdConfig.posAds.size() == 0) {
            return;
        }
        adapters.clear();
        for (PosAds posAds : AdConfig.posAds) {
            AdAdapter adapter = null;
            // ll2 needs no configured id here; the other three networks are added only when their
            // id is non-empty.
            if (posAds.ID.equals("ii3") && hasId(AdConfig.ii3Id)) {
                adapter = new AppLovinInterstitialAdapter();
            } else if (posAds.ID.equals("ll2")) {
                adapter = new UnityInterstitialAdapter();
            } else if (posAds.ID.equals("cc2") && hasId(AdConfig.cc2Id)) {
                adapter = new FacebookInterstitialAdapter();
            } else if (posAds.ID.equals("gg2") && hasId(AdConfig.gg2Id)) {
                adapter = new AdmobInterstitialAdapter();
            }
            if (adapter != null) {
                adapter.setSort(posAds.Sort);
                // equals matches by class, so a later position for the same network replaces the
                // earlier adapter in place, and the later Sort value wins.
                if (adapters.contains(adapter)) {
                    adapters.set(adapters.indexOf(adapter), adapter);
                } else {
                    adapters.add(adapter);
                }
            }
        }
        // Sorts in ascending Sort order; for example, sorts 3, 1, 2 become 1, 2, 3.
        // Collections.sort is stable, so ties keep their list order.
        Collections.sort(adapters, new Comparator<AdAdapter>() {
            @Override
            public int compare(AdAdapter o1, AdAdapter o2) {
                return Integer.compare(o1.getSort(), o2.getSort());
            }
        });
        Timber.d("Count Interstitial Adapter " + adapters.size());
        startLoading();
    }

    private static boolean hasId(String id) {
        return id != null && !id.equals("");
    }

    public boolean isReady() {
        return adLoaded;
    }

    public void showInterstitial() {
        // Reuses the base class's show path with a null argument.
        showRewardedAd(null);
    }

    public void pause() {
        stop();
    }

    public void resume() {
        requestLoad();
    }

    public void destroy() {
        cancelPendingMessages();
    }
}
