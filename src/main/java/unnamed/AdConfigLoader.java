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
    public static String decodeData(String response) {
        if (response != null) {
            try {
                JSONObject jObj = new JSONObject(response);
                String message = jObj.getString("data");
                byte[] decodedString = new Base64Decoder().decode(message);
                try {
                    return new String(decodedString, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        return null;
    }

    public static boolean isResultEmpty(String response) {
        if (response != null) {
            try {
                return new JSONObject(response).getString("result").equals("");
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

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

    public static void saveDelay(Context context) {
        String response = ResourceStrings.getString(context, "");
        if (response != null) {
            try {
                JSONObject jObj = new JSONObject(response);
                try {
                    String tt = jObj.getString("delay");
                    if (tt != null) {
                        ResourceStrings.saveInt(context, "mmm3", Integer.parseInt(tt));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (NumberFormatException e3) {
            }
        }
    }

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
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    public static int getVersionCode(Context context) {
        String response = ResourceStrings.getString(context, "");
        int versionCode = -1;
        if (response != null) {
            try {
                String tt = new JSONObject(response).getString("version_code");
                if (tt != null) {
                    versionCode = Integer.parseInt(tt);
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public static void saveData(Context context, String response) {
        if (response != null) {
            try {
                String tt = new JSONObject(response).getString("data");
                if (tt != null) {
                    ResourceStrings.saveString(context, "", tt);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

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
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject T = null;
                        try {
                            T = arr.getJSONObject(i);
                        } catch (JSONException e) {
                        }
                        if (T != null) {
                            if (T.getString("").contains("ADMOB")) {
                                int s = -1;
                                try {
                                    s = T.getInt("Sort");
                                } catch (Exception e2) {
                                }
                                try {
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
                                        if (T.getString("").contains("APPOPEN")) {
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID);
                                        }
                                    }
                                } catch (JSONException e3) {
                                }
                            }
                            if (T.getString("").contains("APPLOVIN")) {
                                int s2 = -1;
                                try {
                                    s2 = T.getInt("Sort");
                                } catch (Exception e4) {
                                }
                                try {
                                    String AD_UNIT_ID2 = T.getString("UnitID");
                                    if (AD_UNIT_ID2 != null && !AD_UNIT_ID2.isEmpty()) {
                                        if (T.getString("").contains("BANNER")) {
                                            if (s2 > -1) {
                                                arr_banner.add(new PosAds("", s2));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID2);
                                        }
                                        if (T.getString("").contains("INTER")) {
                                            if (s2 > -1) {
                                                arr_inter.add(new PosAds("", s2));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID2);
                                        }
                                        if (T.getString("").contains("REWARD")) {
                                            if (s2 > -1) {
                                                arr_reward.add(new PosAds("", s2));
                                            }
                                            ResourceStrings.saveString(context, "", AD_UNIT_ID2);
                                        }
                                    }
                                } catch (JSONException e5) {
                                }
                            }
                            if (T.getString("").contains("UNITY")) {
                                int number = -1;
                                try {
                                    number = T.getInt("Sort");
                                } catch (Exception e6) {
                                }
                                try {
                                    String Key_G1 = T.getString("UnitID");
                                    if (Key_G1 != null && !Key_G1.isEmpty()) {
                                        if (T.getString("").contains("REWARD")) {
                                            if (number > -1) {
                                                arr_reward.add(new PosAds("", number));
                                            }
                                            ResourceStrings.saveString(context, "", Key_G1);
                                        }
                                        if (T.getString("").contains("INTER")) {
                                            if (number > -1) {
                                                arr_inter.add(new PosAds("", number));
                                            }
                                            ResourceStrings.saveString(context, "", Key_G1);
                                        }
                                        if (T.getString("").contains("BANNER")) {
                                            if (number > -1) {
                                                arr_banner.add(new PosAds("", number));
                                            }
                                            ResourceStrings.saveString(context, "", Key_G1);
                                        }
                                    }
                                } catch (JSONException e7) {
                                }
                            }
                            if (T.getString("").contains("HOUSEADS")) {
                                try {
                                    int s3 = T.getInt("Sort");
                                    if (T.getString("").contains("BANNER")) {
                                        if (s3 > -1) {
                                            arr_banner.add(new PosAds("", s3));
                                        }
                                    }
                                    if (T.getString("").contains("INTER")) {
                                        if (s3 > -1) {
                                            arr_inter.add(new PosAds("", s3));
                                        }
                                    }
                                    if (T.getString("").contains("REWARD")) {
                                        if (s3 > -1) {
                                            arr_reward.add(new PosAds("", s3));
                                        }
                                    }
                                    if (T.getString("").contains("SPLASH")) {
                                        if (s3 > -1) {
                                            arr_appopen.add(new PosAds("", s3));
                                        }
                                    }
                                } catch (Exception e8) {
                                }
                            }
                        }
                    }
                    // Persist the collected ad positions as JSON
                    if (arr_banner.size() > 0) {
                        ResourceStrings.saveString(context, "", new Gson().toJson(arr_banner));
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
            } catch (JSONException e9) {
                e9.printStackTrace();
            }
        }
    }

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
                            T = arr.getJSONObject(i);
                        } catch (JSONException e) {
                        }
                        if (!(T == null || !T.getString("").contains("TENJIN"))) {
                            try {
                                String key_1 = T.getString("Key1");
                                if (!(key_1 == null || key_1.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_1);
                                }
                                String status = T.getString("status");
                                if (!(status == null || status.isEmpty())) {
                                    ResourceStrings.saveBoolean(context, "", status.equals("1"));
                                }
                            } catch (JSONException e2) {
                            }
                        }
                        if (!(T == null || !T.getString("").contains("APPSFLYER"))) {
                            try {
                                String key_12 = T.getString("Key1");
                                if (!(key_12 == null || key_12.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_12);
                                }
                                String status2 = T.getString("status");
                                if (!(status2 == null || status2.isEmpty())) {
                                    ResourceStrings.saveBoolean(context, "", status2.equals("1"));
                                }
                            } catch (JSONException e3) {
                            }
                        }
                        if (!(T == null || !T.getString("").contains("GAMEANALYTICS"))) {
                            try {
                                String key_13 = T.getString("Key1");
                                if (!(key_13 == null || key_13.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_13);
                                }
                                String key_2 = T.getString("Key2");
                                if (!(key_2 == null || key_2.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_2);
                                }
                                String status3 = T.getString("status");
                                if (!(status3 == null || status3.isEmpty())) {
                                    ResourceStrings.saveBoolean(context, "", status3.equals("1"));
                                }
                            } catch (JSONException e4) {
                            }
                        }
                        if (T != null && T.getString("").contains("BYTEBREW")) {
                            try {
                                String key_14 = T.getString("Key1");
                                if (!(key_14 == null || key_14.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_14);
                                }
                                String key_22 = T.getString("Key2");
                                if (!(key_22 == null || key_22.isEmpty())) {
                                    ResourceStrings.saveString(context, "", key_22);
                                }
                                String status4 = T.getString("status");
                                if (!(status4 == null || status4.isEmpty())) {
                                    ResourceStrings.saveBoolean(context, "", status4.equals("1"));
                                }
                            } catch (JSONException e5) {
                            }
                        }
                    }
                }
            } catch (JSONException e6) {
                e6.printStackTrace();
            }
        }
    }

    public static void saveAdsFlag(Context context) {
        String response = ResourceStrings.getString(context, "");
        if (response != null) {
            try {
                String tt = new JSONObject(response).getString("");
                if (tt != null) {
                    ResourceStrings.saveBoolean(context, "mmm19", tt.equals("1"));
                } else {
                    ResourceStrings.saveBoolean(context, "mmm19", false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean savePackageIfActive(Context context, String response) {
        String Active_Key = null;
        if (response != null) {
            try {
                JSONObject jObj = new JSONObject(response);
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
