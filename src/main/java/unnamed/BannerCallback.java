/*
 * Events a banner adapter reports when its ad is shown, closed or clicked.
 */
package unnamed;

public interface BannerCallback {
    void onBannerAdShow();

    void onBannerAdClose();

    void onBannerAdClicked();
}
