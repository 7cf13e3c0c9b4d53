/*
 * Before each test, clears the library's static fields, starts a local test server and builds a
 * fresh activity. Subclasses then feed app data with initWith and advance time with idle. They
 * read back results through dialogs, started intents, view trees and log tags.
 */
package com.zaltatro.house.ads.Unity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.house.ads.Analistic.AppsFlyerAndTenjinAnalytics;
import com.zaltatro.house.ads.Analistic.ByteBrewAnalistic;
import com.zaltatro.house.ads.Analistic.GameAnalyticsAnalistic;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import server.StandInServer;
import unnamed.AdConfig;
import unnamed.AdsConfig;
import unnamed.ApiClient;
import unnamed.CrossPromoData;
import unnamed.RewardState;

import static org.robolectric.Shadows.shadowOf;

/**
 * A game activity, the server stand-in, and the library's static state cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTest {
    /**
     * URL of the server started for this test; appData puts it in place of {base}.
     */
    static String base;
    ActivityController<Activity> game;
    Activity activity;

    @Before
    public void startGame() throws Exception {
        for (Class<?> c : new Class<?>[]{UnityBridge.class, ApiClient.class, AdConfig.class, CrossPromoData.class,
                RewardState.class, ByteBrewAnalistic.class, GameAnalyticsAnalistic.class, AppsFlyerAndTenjinAnalytics.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Only static non-final fields are reset, since finals cannot be set. Booleans go
                // back to false, longs to 0 and any other type to null, so no test sees an earlier
                // test's state.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == boolean.class ? (Object) false : f.getType() == long.class ? (Object) 0L : null);
                }
            }
        }
        // AdsConfig is not in the loop above and is reset field by field here.
        AdsConfig.privacyUrl = null;
        AdsConfig.orientation = 1;
        base = StandInServer.start();
        // Points ApiClient at this test's server for tests that call Init themselves.
        System.setProperty(ApiClient.BASE_URL_SETTING, base);
        game = Robolectric.buildActivity(Activity.class).setup();
        activity = game.get();
    }

    static String appData() throws Exception {
        // Reads the app data file from the working directory and puts the server URL in place of
        // {base}, so links in it reach this test's server.
        return new String(Files.readAllBytes(Paths.get("stubs/server/app_data.json")), "UTF-8").replace("{base}", base);
    }

    /** Init with this app data from the game alone: the server fetch goes to a closed port. */
    void initWith(String data) throws Exception {
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:9/");
        UnityBridge.Init(activity);
        // Init runs first, then the data is handed over the way the game would hand it.
        UnityBridge.Init_Data(data);
        idle(0.3);
    }

    /** Lets real time pass for network threads while the main looper runs what is due. */
    static void idle(double seconds) throws InterruptedException {
        // Steps of 50 ms each. For example, idle(0.3) runs 6 steps, about 300 ms of both real and
        // looper time, and a part-step such as 0.31 rounds up to 7.
        for (int i = 0; i < seconds * 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    String startedUri() {
        // Takes the next started intent off the queue, so each call sees a new one; with none
        // started, getDataString throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        latest().getButton(button).performClick();
        // Idles the main looper so work posted by the click runs before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view and all views under it. */
    static List<View> views(View root) {
        List<View> all = new ArrayList<>(List.of(root));
        // The list grows while it is walked, giving every view under root in breadth-first order.
        for (int i = 0; i < all.size(); i++) {
            for (int j = 0; all.get(i) instanceof ViewGroup && j < ((ViewGroup) all.get(i)).getChildCount(); j++) {
                all.add(((ViewGroup) all.get(i)).getChildAt(j));
            }
        }
        return all;
    }

    static String logs(String tag) {
        // Joins the tag's messages with newlines, giving an empty string when nothing was logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }
}
