/*
 * Base for one ad network's banner. Subclasses load through loadAd, hand over their view through
 * getView and position it with place. The sort value orders adapters. equals and hashCode make any
 * two instances of one subclass interchangeable, so a list keeps at most one per network.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

// One network's banner. Two adapters of the same network are equal.
public abstract class BannerAd {
    /**
     * Ordering key set from outside; it is 0 until setSort is called.
     */
    private int sort;
    /**
     * Subclasses set this; isLoaded only reads it.
     */
    protected boolean loaded;

    public abstract String getName();

    public abstract void loadAd(Context context, AdLoadListener listener, BannerCallback callback);

    public boolean isLoaded() {
        return loaded;
    }

    public abstract View getView();

    public abstract void destroy();

    public void pause() {
    }

    public void resume() {
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    // Places the network's view where AdsConfig.bannerPosition says, at its own size.
    protected View place(View view) {
        // Only the width follows fullWidth. The height always wraps its content, and gravity comes
        // from the same position setting.
        int width = AdsConfig.bannerPosition.fullWidth ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT, AdsConfig.bannerPosition.gravity));
        return view;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the runtime class, so sort and loaded are ignored. An instance of a
        // further subclass is not equal to its parent.
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
