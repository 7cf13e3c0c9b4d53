/*
 * Keeps the banner JSON address read from the "banner_json" resource string and fetches it through
 * BannerJsonRequest. If init has not run, the address is null and the fetch reports onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class BannerJsonLoader {
    private static String bannerJsonUrl;

    public static void init(Context context) {
        bannerJsonUrl = ResourceStrings.getString(context, "banner_json");
    }

    public static void loadBannerJson(Activity activity, BannerJsonRequest.OnPreparedListener listener) {
        BannerJsonRequest.fetch(activity, bannerJsonUrl, listener);
    }
}
