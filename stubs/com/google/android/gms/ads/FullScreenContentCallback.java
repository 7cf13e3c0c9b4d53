// Stand-in (stubs/) for AdMob.
package com.google.android.gms.ads;

/**
 * Lacks AdMob's onAdClicked and onAdImpression callbacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError error) { }
    public void onAdShowedFullScreenContent() { }
    public void onAdDismissedFullScreenContent() { }
}
