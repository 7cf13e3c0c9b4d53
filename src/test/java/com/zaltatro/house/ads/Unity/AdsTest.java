/*
 * Drives the bridge's ad calls end to end under Robolectric. Results are checked through the log
 * lines written under the SDK tags and the views added to the activity. Each test first loads the
 * app data with initWith, then idles real and looper time so loads finish. Reward results come
 * from the last Android_OnRewardClosed message logged under UnityPlayer.
 */
package com.zaltatro.house.ads.Unity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;

import unnamed.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends BridgeTest {
    private String lastRewardMessage() {
        String sent = logs("UnityPlayer");
        // Keeps the UnityPlayer log from the last reward message on; it ends in 1 after a reward
        // and 0 without one.
        return sent.substring(sent.lastIndexOf("Android_OnRewardClosed"));
    }

    @Test
    public void rewardedVideoRewardsThenNotAgainWithinTheDelay() throws Exception {
        initWith(appData());
        UnityBridge.CreateRewardVideo();
        idle(0.3);
        assertTrue(UnityBridge.IsRewardReady());
        UnityBridge.ShowRewardVideo();
        idle(0.3);
        // The first show rewards, and the AdMob log records that it served the ad.
        assertEquals("Android_OnRewardClosed 1", lastRewardMessage());
        assertTrue(logs("AdMob").contains("shown"));
        assertTrue(UnityBridge.IsRewardReady());
        UnityBridge.ShowRewardVideo();
        idle(0.3);
        // This show comes about 0.3 s after the reward, inside the app data's 30-second delay.
        // Since 300 ms < 30000 ms, no reward is given, though the ad itself was ready.
        assertEquals("Android_OnRewardClosed 0", lastRewardMessage());
        // With the delay set to 0, any elapsed time passes the check, so the next show rewards
        // again.
        UnityBridge.Init_Data(appData().replace("\"delay\": \"30\"", "\"delay\": \"0\""));
        assertTrue(UnityBridge.IsRewardReady());
        UnityBridge.ShowRewardVideo();
        idle(0.3);
        assertEquals("Android_OnRewardClosed 1", lastRewardMessage());
    }

    @Test
    public void aFailedLoadFallsThroughToTheNextNetworkAndAShownAdLoadsAgain() throws Exception {
        initWith(appData().replace("{\"ID\": \"gg2\", \"Sort\": 2}", "{\"ID\": \"gg2\", \"Sort\": 0}"));
        UnityBridge.CreateVideoRewardAds();
        UnityBridge.CreateInterstitialAds();
        // The AdMob unit ids are cleared after the create calls but before idle lets the loads
        // run. Loading therefore falls through to Unity Ads for both kinds.
        AdConfig.gg3Id = "";
        AdConfig.gg2Id = "";
        idle(0.3);
        assertTrue(UnityBridge.IsRewardReady());
        assertTrue(UnityBridge.InterstitialIsReady());
        UnityBridge.ShowRewardVideo();
        UnityBridge.ShowInterstitialAds();
        // Showing clears the loaded mark at once, before any new load starts.
        assertFalse(UnityBridge.InterstitialIsReady());
        idle(0.3);
        assertFalse(logs("AdMob").contains("shown"));
        assertTrue(logs("UnityAds").contains("shown Rewarded_Android"));
        assertTrue(logs("UnityAds").contains("shown Interstitial_Android"));
        assertEquals("Android_OnRewardClosed 1", lastRewardMessage());
        // Once the show has closed, the interstitial has loaded again.
        assertTrue(UnityBridge.InterstitialIsReady());
    }

    @Test
    public void adsAskedForWithoutANetworkAnswerAtOnceAndLoadWhenItIsBack() throws Exception {
        initWith(appData());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The saved network info is put back later to restore the connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UnityBridge.CreateRewardVideo();
        UnityBridge.CreateBannerAds("BANNER", "BAWAH_TENGAH");
        idle(0.3);
        UnityBridge.ShowRewardVideo();
        // With no network, the reward call answers right away with 0 instead of waiting for a
        // load.
        assertEquals("Android_OnRewardClosed 0", lastRewardMessage());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        UnityBridge.ShowBanner();
        // Not ready until idle lets the loads that waited for the network run.
        assertFalse(UnityBridge.IsRewardReady());
        idle(0.3);
        assertTrue(UnityBridge.IsRewardReady());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner container holds one banner view once the network is back.
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }

    @Test
    public void interstitialWithoutAUsablePositionIsNeverReady() throws Exception {
        // Renaming the ll2 and gg2 entries leaves the interstitial no position to load from.
        initWith(appData().replace("\"ll2\"", "\"xx2\"").replace("\"gg2\"", "\"yy2\""));
        UnityBridge.CreateInterstitialAds();
        idle(0.3);
        assertFalse(UnityBridge.InterstitialIsReady());
    }

    @Test
    public void bannerTakesTheSizeAndPlaceAskedAndHidesAndShows() throws Exception {
        initWith(appData());
        UnityBridge.CreateBannerAds(null, "ATAS_KANAN");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A null size creates nothing, so the content view gets no child.
        assertEquals(0, content.getChildCount());
        UnityBridge.CreateBannerAds("MEDIUM_BANNER", "ATAS_KANAN");
        idle(0.3);
        FrameLayout container = (FrameLayout) content.getChildAt(0);
        View banner = container.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // MEDIUM_BANNER is 300 by 250 dp, for example 600 by 500 px at density 2.
        assertEquals(Math.round(300 * density), banner.getWidth());
        assertEquals(Math.round(250 * density), banner.getHeight());
        UnityBridge.CreateBannerAds("BANNER", "BAWAH_FULL");
        // Hidden before the new banner has loaded, and the container must stay gone after that
        // load too.
        UnityBridge.HideBanner();
        assertEquals(View.GONE, container.getVisibility());
        idle(0.3);
        assertEquals(View.GONE, container.getVisibility());
        UnityBridge.ShowBanner();
        idle(0.3);
        banner = container.getChildAt(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // BAWAH_FULL gives gravity BOTTOM, the container's full width and a height of 50 dp.
        assertEquals(container.getWidth(), banner.getWidth());
        assertEquals(Math.round(50 * density), banner.getHeight());
    }

    @Test
    public void appOpenAdShowsWhenTheGameComesBackAndOnlyWithAUnitId() throws Exception {
        // With the gg-appopen id removed, returning to the game loads and shows no app-open ad.
        initWith(appData().replace("gg-appopen", ""));
        game.pause().stop();
        idle(0.3);
        game.restart().start().resume();
        idle(0.3);
        assertFalse(logs("AdMob").contains("AppOpenAd"));
        UnityBridge.Init_Data(appData());
        game.pause().stop();
        idle(0.3);
        game.restart().start().resume();
        idle(0.3);
        String admob = logs("AdMob");
        assertTrue(admob.contains("AppOpenAd shown"));
        // The ad loads again after it closes: the last load log comes after the close log.
        assertTrue(admob.lastIndexOf("AppOpenAd.load") > admob.indexOf("AppOpenAd closed"));
    }

    @Test
    public void pauseStopsLoadingResumeLoadsAndDestroyTakesTheBannerAway() throws Exception {
        initWith(appData());
        UnityBridge.CreateRewardVideo();
        UnityBridge.CreateBannerAds("BANNER", "BAWAH_TENGAH");
        // Real time passes without running the main looper, so queued loads are still pending when
        // onPause arrives.
        Thread.sleep(200);
        UnityBridge.onPause();
        idle(0.3);
        // While paused, the pending rewarded load never reaches AdMob.
        assertFalse(logs("AdMob").contains("RewardedAd"));
        UnityBridge.onResume();
        idle(0.3);
        assertTrue(UnityBridge.IsRewardReady());
        UnityBridge.onDestroy();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Destroy hides the banner container but leaves it in the content view.
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
    }
}
