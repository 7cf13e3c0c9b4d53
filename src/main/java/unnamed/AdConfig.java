/*
 * Process-wide static fields that AdNetworkSetup.init writes and the adapters read when they build
 * ad requests. init must therefore run before any loadAd; until then every id is null.
 */
package unnamed;

import com.zaltatro.house.ads.model.PosAds;

import java.util.List;

// Ad unit ids and positions of each network and format, filled by AdNetworkSetup, and the times of the last ads.
public class AdConfig {
    // banner
    public static String keyCc1;
    public static String keyGg1;
    public static String keyIi2;
    // interstitial
    public static String cc2Id;
    public static String gg2Id;
    public static String ii3Id;
    // reward
    public static String cc3Id;
    public static String gg3Id;
    public static String ii4Id;
    // app open
    public static String gg4Id;
    public static String appAdmobId;
    public static long lastAdTime;
    public static long lastShownTime;
    public static boolean posAdsReady;
    /**
     * Stays null unless AdNetworkSetup parsed a non-null list. A later parse that fails or yields
     * null leaves the earlier list in place.
     */
    public static List<PosAds> posAds;
}
