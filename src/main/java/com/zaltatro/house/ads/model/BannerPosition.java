/*
 * Maps each banner placement to an Android Gravity mask plus a flag for whether the banner spans
 * the full width. The FULL entries carry only a vertical gravity, because the full width already
 * covers both horizontal sides.
 */
package com.zaltatro.house.ads.model;

import android.view.Gravity;

// Where the banner sits in the full-screen container: ATAS top, BAWAH bottom, KIRI left, KANAN right,
// TENGAH centre, FULL the whole width.
public enum BannerPosition {
    ATAS_FULL(Gravity.TOP, true),
    BAWAH_FULL(Gravity.BOTTOM, true),
    ATAS_KIRI(Gravity.TOP | Gravity.LEFT, false),
    ATAS_KANAN(Gravity.TOP | Gravity.RIGHT, false),
    ATAS_TENGAH(Gravity.TOP | Gravity.CENTER_HORIZONTAL, false),
    BAWAH_TENGAH(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, false),
    BAWAH_KIRI(Gravity.BOTTOM | Gravity.LEFT, false),
    BAWAH_KANAN(Gravity.BOTTOM | Gravity.RIGHT, false);

    /**
     * Holds Gravity flags ORed together. For example, BAWAH_KANAN is Gravity.BOTTOM |
     * Gravity.RIGHT, and ATAS_TENGAH is Gravity.TOP | Gravity.CENTER_HORIZONTAL.
     */
    public final int gravity;
    public final boolean fullWidth;

    BannerPosition(int gravity, boolean fullWidth) {
        this.gravity = gravity;
        this.fullWidth = fullWidth;
    }
}
