/*
 * Static settings the adapters read at load time: banner size, banner placement and app-open
 * orientation. The defaults apply until some code assigns new values.
 */
package unnamed;

import com.zaltatro.house.ads.model.BannerPosition;
import com.zaltatro.house.ads.model.TypeBanner;

public class AdsConfig {
    public static TypeBanner typeBanner = TypeBanner.BANNER;
    public static BannerPosition bannerPosition = BannerPosition.BAWAH_TENGAH;
    // 1 portrait, 2 landscape
    public static int orientation = 1;
    public static String privacyUrl;
    public static String consentId;
}
