/*
 * Turns JSON server responses and previously stored JSON text into app settings, written through
 * ResourceStrings or into static AdConfig fields. decodeData unwraps a Base64 "data" field into
 * text, and saveData stores the raw "data" value. The other readers take a stored JSON string back
 * from ResourceStrings and pull out a delay, an AdMob app id, a version code, ordered ad unit
 * lists, analytics keys and on/off flags. Parse failures are swallowed, either printed or ignored,
 * so callers get null, false or -1 or simply find nothing written, and earlier stored values stay
 * as they were.
 */
package unnamed;

import android.content.Context;

import com.zaltatro.house.ads.model.PosAds;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AdConfigLoader {
    /**
     * Parses the response as a JSON object, reads its "data" field as a string, Base64-decodes it
     * with Base64Decoder and returns the bytes as UTF-8 text. A null response, malformed JSON, a
     * missing "data" key or any exception thrown while decoding all give null rather than an
     * exception.
     */
    public static String decodeData(String response) {
        if (response != null) {
            try {
                JSONObject jObj = new JSONObject(response);
                String message = jObj.getString("data");
                byte[] decodedBytes = new Base64Decoder().decode(message);
                try {
                    // UTF-8 support is guaranteed on every Java platform, so this inner catch
                    // exists only to satisfy the checked exception of the String(byte[], String)
                    // constructor.
                    return new String(decodedBytes, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns true only when "result" is present and is exactly the empty string. A null response,
     * unparseable JSON or a missing key also give false, so false does not tell "non-empty" apart
     * from "unreadable".
     */
    public static boolean isResultEmpty(String response) {
        if (response != null) {
            try {
                // org.json's getString turns non-string values into text, so {"result":0} yields
                // "0" and this returns false.
                return new JSONObject(response).getString("result").equals("");
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Stores "id_apk" under key "mmm4". If the response is null, is not valid JSON or lacks the
     * key, getString throws or the method is skipped, and whatever was stored before is left in
     * place.
     */
    public static void saveAppId(Context context, String response) {
        if (response != null) {
            try {
                String id_apk = new JSONObject(response).getString("id_apk");
                if (id_apk != null) {
                    ResourceStrings.saveString(context, "mmm4", id_apk);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stored JSON, parses its "delay" field as an int and saves it under "mmm3". For
     * example "delay":"30" stores 30, while "delay":"abc" throws NumberFormatException inside the
     * inner catch-all and nothing is saved.
     */
    public static void saveDelay(Context context) {
        String response = ResourceStrings.getString(context, "");
        if (response != null) {
            try {
                JSONObject jObj = new JSONObject(response);
                try {
                    // A missing "delay" key throws JSONException here, which the inner catch
                    // Exception absorbs, so the outer JSONException catch only handles stored text
                    // that is not a JSON object.
                    String delay = jObj.getString("delay");
                    if (delay != null) {
                        // parseInt accepts a sign and applies no range check, so "-5" is stored as
                        // -5, and values beyond int range are rejected by the parser.
                        ResourceStrings.saveInt(context, "mmm3", Integer.parseInt(delay));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
            }
        }
    }

    /**
     * Copies "id_app_admob" into the static AdConfig.appAdmobId, in memory only, without
     * persisting it. The has() check means a missing key leaves the previous value untouched
     * instead of throwing.
     */
    public static void applyAdmobAppId(Context context) {
        String response = ResourceStrings.getString(context, "");
        if (response != null) {
            try {
                JSONObject jObj = new JSONObject(response);
                try {
                    if (jObj.has("id_app_admob")) {
                        AdConfig.appAdmobId = jObj.getString("id_app_admob");
                    }
                } catch (NumberFormatException e) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns -1 when there is no stored JSON, when "version_code" is missing, or when it is not
     * an integer. For example "12" returns 12, while "12.0" fails parseInt, so versionCode keeps
     * its initial -1.
     */
    public static int getVersionCode(Context context) {
        String response = ResourceStrings.getString(context, "");
        int versionCode = -1;
        if (response != null) {
            try {
                String version = new JSONObject(response).getString("version_code");
                if (version != null) {
                    versionCode = Integer.parseInt(version);
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    /**
     * Stores the response's "data" value as a string. getString gives the JSON text of a nested
     * array or object, so structured data is kept as text that can be parsed again later.
     */
    public static void saveData(Context context, String response) {
        if (response != null) {
            try {
                String data = new JSONObject(response).getString("data");
                if (data != null) {
                    ResourceStrings.saveString(context, "", data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the "data" array of the stored JSON. Each entry is matched by substring on one of its
     * text fields against network names (ADMOB, APPLOVIN, UNITY, HOUSEADS) and formats (BANNER,
     * INTER, REWARD, APPOPEN, SPLASH). For network entries with a non-empty "UnitID", the id is
     * persisted. A "Sort" of 0 or more adds a PosAds position to the list for that format. After
     * the loop, each non-empty banner, interstitial or reward list is serialized with Gson and
     * saved.
     */
    public static void saveAdUnits(Context context) {
        String response = ResourceStrings.getString(context, "");
        List<PosAds> arr_banner = new ArrayList<>();
        List<PosAds> arr_inter = new ArrayList<>();
        List<PosAds> arr_reward = new ArrayList<>();
        List<PosAds> arr_appopen = new ArrayList<>();
        if (response != null) {
            Timber.d(response);
            try {
                JSONArray arr = new JSONObject(response).getJSONArray("data");
                if (arr != null) {
                    // The network checks and format checks are separate ifs, not else-ifs, so one
                    // entry can match several of them. Text holding both "BANNER" and "INTER" adds
                    // to both lists, and "INTERSTITIAL" also matches "INTER".
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject T = null;
                        try {
                            // An element that is not an object, such as a bare number, fails here
                            // and leaves T null, so that element is skipped.
                            T = arr.getJSONObject(i);
                        } catch (JSONException e) {
                        }
                        if (T != null) {
                            if (T.getString("").contains("ADMOB")) {
                                // The -1 default means a missing or non-numeric "Sort" still lets
                                // the unit id be saved, but no position is added. getInt coerces
                                // numeric strings, so "Sort":"3" gives 3.
                                int s = -1;
                                try {
                                    s = T.getInt("Sort");
                                } catch (Exception e) {
                                }
                                try {
                                    // A missing "UnitID" throws into the catch below. Only this
                                    // network's block is skipped for the entry, and the later
                                    // network checks still run.
                                    String AD_UNIT_ID = T.getString("UnitID");
                                    if (!(AD_UNIT_ID == null || AD_UNIT_ID.isEmpty())) {
                                        if (T.getString("").contains("BANNER")) {
                                            if (s > -1) {
                                                arr_banner.add(new PosAds("", s));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                        if (T.getString("").contains("INTER")) {
                                            if (s > -1) {
                                                arr_inter.add(new PosAds("", s));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                        if (T.getString("").contains("REWARD")) {
                                            if (s > -1) {
                                                arr_reward.add(new PosAds("", s));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                        // App-open units from this network get their id saved, but
                                        // no position entry.
                                        if (T.getString("").contains("APPOPEN")) {
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                    }
                                } catch (JSONException e) {
                                }
                            }
                            if (T.getString("").contains("APPLOVIN")) {
                                int s = -1;
                                try {
                                    s = T.getInt("Sort");
                                } catch (Exception e) {
                                }
                                try {
                                    String AD_UNIT_ID = T.getString("UnitID");
                                    if (AD_UNIT_ID != null && !AD_UNIT_ID.isEmpty()) {
                                        if (T.getString("").contains("BANNER")) {
                                            if (s > -1) {
                                                arr_banner.add(new PosAds("", s));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                        if (T.getString("").contains("INTER")) {
                                            if (s > -1) {
                                                arr_inter.add(new PosAds("", s));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                        if (T.getString("").contains("REWARD")) {
                                            if (s > -1) {
                                                arr_reward.add(new PosAds("", s));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                    }
                                } catch (JSONException e) {
                                }
                            }
                            if (T.getString("").contains("UNITY")) {
                                int s = -1;
                                try {
                                    s = T.getInt("Sort");
                                } catch (Exception e) {
                                }
                                try {
                                    String AD_UNIT_ID = T.getString("UnitID");
                                    if (AD_UNIT_ID != null && !AD_UNIT_ID.isEmpty()) {
                                        if (T.getString("").contains("REWARD")) {
                                            if (s > -1) {
                                                arr_reward.add(new PosAds("", s));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                        if (T.getString("").contains("INTER")) {
                                            if (s > -1) {
                                                arr_inter.add(new PosAds("", s));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                        if (T.getString("").contains("BANNER")) {
                                            if (s > -1) {
                                                arr_banner.add(new PosAds("", s));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                    }
                                } catch (JSONException e) {
                                }
                            }
                            // Unlike the other networks, these entries have no unit id, and "Sort"
                            // is required. Without it getInt throws, and the catch adds nothing
                            // for this entry.
                            if (T.getString("").contains("HOUSEADS")) {
                                try {
                                    int s = T.getInt("Sort");
                                    if (T.getString("").contains("BANNER")) {
                                        if (s > -1) {
                                            arr_banner.add(new PosAds("", s));
                                        }
                                    }
                                    if (T.getString("").contains("INTER")) {
                                        if (s > -1) {
                                            arr_inter.add(new PosAds("", s));
                                        }
                                    }
                                    if (T.getString("").contains("REWARD")) {
                                        if (s > -1) {
                                            arr_reward.add(new PosAds("", s));
                                        }
                                    }
                                    // SPLASH positions go into the app-open list rather than any
                                    // of the three lists saved below.
                                    if (T.getString("").contains("SPLASH")) {
                                        if (s > -1) {
                                            arr_appopen.add(new PosAds("", s));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    // Persist the collected ad positions as JSON
                    if (arr_banner.size() > 0) {
                        ResourceStrings.saveString(context, "", new Gson().toJson(arr_banner));
                        // posAdsReady becomes true if any of the three lists has entries. It is
                        // never set back to false here, so an earlier true remains.
                        AdConfig.posAdsReady = true;
                    }
                    if (arr_inter.size() > 0) {
                        ResourceStrings.saveString(context, "", new Gson().toJson(arr_inter));
                        AdConfig.posAdsReady = true;
                    }
                    if (arr_reward.size() > 0) {
                        ResourceStrings.saveString(context, "", new Gson().toJson(arr_reward));
                        AdConfig.posAdsReady = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the "Analytics" array of the stored JSON. Entries whose text field contains TENJIN,
     * APPSFLYER, GAMEANALYTICS or BYTEBREW have their "Key1" stored, plus "Key2" for the last two,
     * each only when non-empty. Each matched entry also stores a boolean taken from "status".
     */
    public static void saveAnalyticsKeys(Context context) {
        String response = ResourceStrings.getString(context, "");
        if (response != null) {
            Timber.d(response);
            try {
                JSONArray arr = new JSONObject(response).getJSONArray("Analytics");
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject T = null;
                        try {
                            // Non-object elements leave T null, and every following check tests
                            // for null first, so such elements are skipped.
                            T = arr.getJSONObject(i);
                        } catch (JSONException e) {
                        }
                        // The negated form !(T == null || !contains) is equivalent to T != null &&
                        // contains, the form written out for BYTEBREW below.
                        if (!(T == null || !T.getString("").contains("TENJIN"))) {
                            try {
                                // Key1 and status share one try, so a missing "Key1" also skips
                                // saving the status for this block.
                                String key_1 = T.getString("Key1");
                                if (!(key_1 == null || key_1.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_1);
                                }
                                String status = T.getString("status");
                                if (!(status == null || status.isEmpty())) {
                                    // Only "1" maps to true, so "0", "2" or "true" store false,
                                    // while an empty status leaves the stored flag unchanged.
                                    ResourceStrings.saveBoolean(context, "", status.equals("1"));
                                }
                            } catch (JSONException e) {
                            }
                        }
                        if (!(T == null || !T.getString("").contains("APPSFLYER"))) {
                            try {
                                String key_1 = T.getString("Key1");
                                if (!(key_1 == null || key_1.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_1);
                                }
                                String status = T.getString("status");
                                if (!(status == null || status.isEmpty())) {
                                    ResourceStrings.saveBoolean(context, "", status.equals("1"));
                                }
                            } catch (JSONException e) {
                            }
                        }
                        if (!(T == null || !T.getString("").contains("GAMEANALYTICS"))) {
                            try {
                                String key_1 = T.getString("Key1");
                                if (!(key_1 == null || key_1.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_1);
                                }
                                // A missing "Key2" throws after Key1 has already been saved, so
                                // Key1 is kept but the status is not updated.
                                String key_2 = T.getString("Key2");
                                if (!(key_2 == null || key_2.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_2);
                                }
                                String status = T.getString("status");
                                if (!(status == null || status.isEmpty())) {
                                    ResourceStrings.saveBoolean(context, "", status.equals("1"));
                                }
                            } catch (JSONException e) {
                            }
                        }
                        if (T != null && T.getString("").contains("BYTEBREW")) {
                            try {
                                String key_1 = T.getString("Key1");
                                if (!(key_1 == null || key_1.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_1);
                                }
                                String key_2 = T.getString("Key2");
                                if (!(key_2 == null || key_2.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_2);
                                }
                                String status = T.getString("status");
                                if (!(status == null || status.isEmpty())) {
                                    ResourceStrings.saveBoolean(context, "", status.equals("1"));
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores a boolean under "mmm19" that is true only when the read value equals "1", so "0" or
     * "true" give false. If the key is absent, getString throws JSONException and nothing is
     * written.
     */
    public static void saveAdsFlag(Context context) {
        String response = ResourceStrings.getString(context, "");
        if (response != null) {
            try {
                String flag = new JSONObject(response).getString("");
                if (flag != null) {
                    ResourceStrings.saveBoolean(context, "mmm19", flag.equals("1"));
                } else {
                    ResourceStrings.saveBoolean(context, "mmm19", false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when "badai_aktif" reads as "1" and "paket_badai" is present, after
     * storing that value under "mmm2". In every other case nothing is stored and it returns false.
     * getString coerces numbers, so both "badai_aktif":1 and "badai_aktif":"1" pass.
     */
    public static boolean savePackageIfActive(Context context, String response) {
        String Active_Key = null;
        if (response != null) {
            try {
                JSONObject jObj = new JSONObject(response);
                // The has() checks let a missing key fall through to return false instead of
                // raising JSONException.
                if (jObj.has("badai_aktif")) {
                    Active_Key = jObj.getString("badai_aktif");
                }
                if (Active_Key != null && Active_Key.equals("1") && jObj.has("paket_badai")) {
                    String Paket_name = jObj.getString("paket_badai");
                    ResourceStrings.saveString(context, "mmm2", Paket_name);
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
