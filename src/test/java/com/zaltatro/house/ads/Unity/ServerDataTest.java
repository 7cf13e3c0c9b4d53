/*
 * Checks how app data reaches the library. Init fetches it from the test server, or Init_Data
 * hands it over directly. The data is then decoded, stored and read into AdConfig, and the game
 * lists are sent to Unity later.
 */
package com.zaltatro.house.ads.Unity;

import org.junit.Test;

import unnamed.AdConfig;
import unnamed.AdConfigLoader;
import unnamed.AdsConfig;
import unnamed.ApiClient;
import unnamed.ResourceStrings;
import unnamed.ServerData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ServerDataTest extends BridgeTest {
    @Test
    public void initFetchesTheAppDataAndSendsTheGamesToUnityAfterFiveSeconds() throws Exception {
        UnityBridge.Init(activity);
        idle(1);
        assertTrue(UnityBridge.RequestDataApp().contains("\"Red Runner\""));
        assertTrue(UnityBridge.GetCpJson().contains("com.standin.redrunner"));
        assertEquals("gg-reward", AdConfig.gg3Id);
        // The app data lists 5 ad positions.
        assertEquals(5, AdConfig.posAds.size());
        // After 1 s nothing has gone to Unity yet; after 4.5 s more, about 5.5 s in all, both game
        // lists have been sent.
        assertFalse(logs("UnityPlayer").contains("Android_OnRemoteGame"));
        idle(4.5);
        assertTrue(logs("UnityPlayer").contains("AdsPlatformController Android_OnRemoteGame { \"data\":[{\"name\":\"Red Runner\""));
        assertTrue(logs("UnityPlayer").contains("AdsPlatformController Android_MiniCrossPromo { \"data\":[{\"name\":\"Red Runner\""));
    }

    @Test
    public void anAnswerWithAnEmptyResultRunsNoSetup() throws Exception {
        // The empty/ path makes the server answer with an empty result, so no setup runs and the
        // app data stays null.
        System.setProperty(ApiClient.BASE_URL_SETTING, base + "empty/");
        UnityBridge.Init(activity);
        idle(1);
        assertNull(UnityBridge.RequestDataApp());
        assertNull(AdConfig.gg3Id);
    }

    @Test
    public void initDataStoresTheGamesDataAndReadsEveryPartOfIt() throws Exception {
        initWith(appData());
        // The second Init_Data replaces the first, so its unit id and version_code of 5 are what
        // get read.
        UnityBridge.Init_Data(appData().replace("gg-reward", "gg-other").replace("\"version_code\": \"2\"", "\"version_code\": \"5\""));
        assertTrue(UnityBridge.RequestDataApp().contains("gg-other"));
        assertEquals("gg-other", AdConfig.gg3Id);
        assertEquals(30, ResourceStrings.getInt(activity, "mmm3"));
        assertEquals("7", ResourceStrings.getString(activity, "mmm4"));
        assertEquals("ca-app-pub-0000000000000000~0000000000", AdConfig.appAdmobId);
        assertEquals(5, ServerData.versionCode);
        assertTrue(AdConfig.posAdsReady);
        assertEquals(base + "privacy.html", AdsConfig.privacyUrl);
        assertEquals("ll3", AdConfig.posAds.get(1).ID);
    }

    @Test
    public void adConfigLoaderTakesOnlyWellFormedAnswers() {
        // Null or non-JSON input gives null, while JSON with a data field gives the decoded text
        // held in that field.
        assertNull(AdConfigLoader.decodeData(null));
        assertNull(AdConfigLoader.decodeData("<html>"));
        assertEquals("{\"result\":\"ok\"}", AdConfigLoader.decodeData("{\"data\":\"eyJyZXN1bHQiOiJvayJ9\"}"));
        assertTrue(AdConfigLoader.isResultEmpty("{\"result\":\"\"}"));
        assertFalse(AdConfigLoader.isResultEmpty("{\"id_apk\":\"7\"}"));
        // An inactive flag stores nothing and returns false; an active one stores the package
        // under mmm2 and returns true.
        assertFalse(AdConfigLoader.savePackageIfActive(activity, "{\"badai_aktif\":\"0\",\"paket_badai\":\"com.a\"}"));
        assertNull(ResourceStrings.getString(activity, "mmm2"));
        assertTrue(AdConfigLoader.savePackageIfActive(activity, "{\"badai_aktif\":\"1\",\"paket_badai\":\"com.a\"}"));
        assertEquals("com.a", ResourceStrings.getString(activity, "mmm2"));
    }

    @Test
    public void loadBannerJsonSendsTheBannerJsonToUnityOnce() throws Exception {
        UnityBridge.Init(activity);
        idle(1);
        UnityBridge.LoadBannerJson();
        UnityBridge.LoadBannerJson();
        idle(1);
        String sent = logs("UnityPlayer");
        assertTrue(sent.contains("AdsPlatformController Android_BannerJson {\"banners\""));
        // The second call sends nothing, since the first and last positions of the message are the
        // same.
        assertEquals(sent.indexOf("Android_BannerJson"), sent.lastIndexOf("Android_BannerJson"));
    }
}
