/*
 * Checks the bridge's dialogs, toasts, store links and vibration. Results are read from the latest
 * dialog, the next started intent and the shadow services.
 */
package com.zaltatro.house.ads.Unity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class DialogsTest extends BridgeTest {
    @Test
    public void toastShowsTheTextAndNullShowsNothing() throws Exception {
        initWith(appData());
        UnityBridge.ShowToast("Level up");
        UnityBridge.ShowToast(null);
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
        // The null text is skipped, so only one toast is counted.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void rateDialogsOpenTheStorePageOrThankThePlayer() throws Exception {
        initWith(appData());
        UnityBridge.ShowRateUsDialog();
        assertEquals("Later", latest().getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button opens this app's store page.
        assertEquals("market://details?id=" + activity.getPackageName(), startedUri());
        UnityBridge.ShowRateUsDialogGame();
        ((RatingBar) shadowOf(latest()).getView()).setRating(4);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(), startedUri());
        UnityBridge.ShowRateUsDialogGame();
        ((RatingBar) shadowOf(latest()).getView()).setRating(3);
        press(DialogInterface.BUTTON_POSITIVE);
        // At 3 stars nothing is started and a thank-you toast shows instead, while 4 stars opened
        // the store.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
        UnityBridge.ShowRateGooglePlayCore();
        // Idles first, because the dialog is there only after the main looper has run.
        idle(0.2);
        assertEquals("Rate this game on Google Play", shadowOf(latest()).getTitle());
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        initWith(appData().replace("\"version_code\": \"2\"", "\"version_code\": \"0\""));
        // The dialog shown last before the call; assertSame proves that no new dialog appeared.
        Object before = latest();
        UnityBridge.CheckAppUpdateVersion();
        assertSame(before, latest());
        // A version_code that is not a plain number also brings no dialog.
        UnityBridge.Init_Data(appData().replace("\"version_code\": \"2\"", "\"version_code\": \"1.2.0\""));
        UnityBridge.CheckAppUpdateVersion();
        assertSame(before, latest());
        UnityBridge.Init_Data(appData());
        UnityBridge.CheckAppUpdateVersion();
        // The default version_code of 2 does show the update dialog.
        assertEquals("Update available", shadowOf(latest()).getTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(), startedUri());
    }

    private static String movedTo(String packageName) throws Exception {
        // Turns badai_aktif on and sets paket_badai to the given package.
        return appData().replace("\"badai_aktif\": \"0\"", "\"badai_aktif\": \"1\"")
                .replace("\"paket_badai\": \"\"", "\"paket_badai\": \"" + packageName + "\"");
    }

    @Test
    public void movedAppDialogOnlyForAnotherActivePackage() throws Exception {
        initWith(movedTo(activity.getPackageName()));
        Object before = latest();
        UnityBridge.CheckAppAntiBadai();
        // When the package is this app's own, no dialog appears.
        assertSame(before, latest());
        UnityBridge.Init_Data(movedTo("com.standin.newhome"));
        UnityBridge.CheckAppAntiBadai();
        // A different active package shows the dialog, whose button opens that package's store
        // page.
        assertEquals("The game has moved", shadowOf(latest()).getTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.standin.newhome", startedUri());
    }

    @Test
    public void storeLinksAndPrivacyPageOpenInTheirApps() throws Exception {
        UnityBridge.Init(activity);
        UnityBridge.OpenPrivacyURL();
        // Before the server data arrives there is no privacy URL, so nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(1);
        UnityBridge.OpenApplicationPlayStore();
        assertEquals("market://details?id=" + activity.getPackageName(), startedUri());
        UnityBridge.MoreAppOnApplicationPlayStore();
        assertEquals("market://search?q=pub:Stand-in%20Games", startedUri());
        UnityBridge.OpenPrivacyURL();
        // After the fetch, the privacy URL points to this test's server.
        assertEquals(base + "privacy.html", startedUri());
    }

    @Test
    public void vibrateForTheTimeGivenOrFortyMilliseconds() throws Exception {
        initWith(appData());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        UnityBridge.Vibrate("120");
        assertEquals(120, shadowOf(vibrator).getMilliseconds());
        UnityBridge.Vibrate("0");
        // A time of 0 starts no vibration, so the last value of 120 remains.
        assertEquals(120, shadowOf(vibrator).getMilliseconds());
        UnityBridge.Vibrate("soon");
        // Text that is not a number falls back to 40 ms.
        assertEquals(40, shadowOf(vibrator).getMilliseconds());
    }
}
