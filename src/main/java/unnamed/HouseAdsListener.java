/*
 * Callbacks HouseAdsDialog sends for the load result, display, closing and a store launch.
 */
package unnamed;

public interface HouseAdsListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdLoadFailed(String cause);

    void onAdShown();

    void onApplicationLeft();
}
