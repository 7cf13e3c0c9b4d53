/*
 * Base class for full-screen ad adapters. loadAd reports its result through AdLoadListener, show
 * plays the ad, and the ad's events go to RewardAdListener. sort holds the adapter's place in the
 * loading order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

// One network's full-screen ad (rewarded or interstitial). Two adapters of the same network are equal.
public abstract class AdAdapter {
    private int sort;

    public abstract String getName();

    public abstract void loadAd(Context context, AdLoadListener listener, RewardAdListener adListener);

    public abstract boolean isAdLoaded();

    public abstract void show(Activity activity);

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash depend only on the runtime class. A set or map therefore keeps at most
        // one adapter of each class, whatever their sort values.
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
