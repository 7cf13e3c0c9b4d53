/*
 * Copies the stored ad unit ids into AdConfig's static fields and parses the loading order into
 * AdConfig.posAds. Call it before any adapter loads, since the adapters read those fields at load
 * time.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatro.house.ads.model.PosAds;

import java.util.List;

import timber.log.Timber;

public class AdNetworkSetup {
    public static void init(Context context) {
        // Each lookup result is stored exactly as returned, even null or empty. Only
        // AdmobAppOpenAdapter checks for an empty id; the other adapters pass the stored value
        // straight to their SDK.
        AdConfig.keyCc1 = ResourceStrings.getString(context, "cc1");
        AdConfig.keyGg1 = ResourceStrings.getString(context, "gg1");
        AdConfig.keyIi2 = ResourceStrings.getString(context, "ii2");
        AdConfig.cc2Id = ResourceStrings.getString(context, "cc2");
        AdConfig.gg2Id = ResourceStrings.getString(context, "gg2");
        AdConfig.ii3Id = ResourceStrings.getString(context, "ii3");
        AdConfig.cc3Id = ResourceStrings.getString(context, "cc3");
        AdConfig.gg3Id = ResourceStrings.getString(context, "gg3");
        AdConfig.ii4Id = ResourceStrings.getString(context, "ii4");
        AdConfig.gg4Id = ResourceStrings.getString(context, "gg4");
        try {
            // Malformed JSON throws inside fromJson and is only logged. A null result is not
            // stored either. In both cases the previous AdConfig.posAds is kept.
            List<PosAds> posAds = new Gson().fromJson(ResourceStrings.getString(context, ""), new TypeToken<List<PosAds>>() {
            }.getType());
            if (posAds != null) {
                AdConfig.posAds = posAds;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
