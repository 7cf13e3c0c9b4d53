/*
 * Stores the raw app data JSON under app_data and, in init, runs it through the AdConfigLoader
 * steps. Init then copies every top-level field into preferences under its own key. setData only
 * saves, so init must run afterwards before the values take effect. Later readers use versionCode,
 * AdsConfig.privacyUrl and consentId.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import timber.log.Timber;

// Keeps the app data from the server (or from the game) and reads it into the ad config.
public class ServerData {
    public static final String KEY = "app_data";
    // version_code of the app data, for the update check
    public static int versionCode = -1;

    public static void setData(Context context, String data) {
        ResourceStrings.saveString(context, KEY, data);
    }

    public static void init(Context context) {
        String data = ResourceStrings.getString(context, KEY);
        // With nothing saved yet, the config stays as it was and versionCode keeps -1.
        if (data == null) {
            return;
        }
        AdConfigLoader.saveAppId(context, data);
        AdConfigLoader.savePackageIfActive(context, data);
        // The readers below share one slot: each reads the config that saveData puts there, and
        // saveAnalyticsKeys and saveAdUnits write into it, so it is put back before saveAdUnits.
        AdConfigLoader.saveData(context, data);
        AdConfigLoader.saveDelay(context);
        AdConfigLoader.applyAdmobAppId(context);
        AdConfigLoader.saveAdsFlag(context);
        versionCode = AdConfigLoader.getVersionCode(context);
        AdConfigLoader.saveAnalyticsKeys(context);
        AdConfigLoader.saveData(context, data);
        AdConfigLoader.saveAdUnits(context);
        try {
            JSONObject json = new JSONObject(data);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is saved as its string form, so a number 2 becomes "2" and a nested
                // object becomes its JSON text.
                ResourceStrings.saveString(context, key, String.valueOf(json.get(key)));
            }
            // optString gives an empty string, not null, when the field is absent.
            AdsConfig.privacyUrl = json.optString("privacy_url");
            AdsConfig.consentId = json.optString("consent_id");
        } catch (JSONException e) {
            Timber.e(e);
        }
    }
}
