// Stand-in (stubs/) for AdMob.
package com.google.android.gms.ads.rewarded;

/**
 * Declares neither getAmount nor getType of AdMob's RewardItem.
 */
public interface RewardItem {
}
