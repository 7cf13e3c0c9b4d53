/*
 * Checks the consent dialogs and the analytics bridge calls through the dialogs shown and the
 * messages under each analytics log tag.
 */
package com.zaltatro.house.ads.Unity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConsentAndAnalyticsTest extends BridgeTest {
    @Test
    public void consentFormsAskUntilAChoiceIsKept() throws Exception {
        // With the pub- id removed from the app data, only one dialog is shown.
        initWith(appData().replace("pub-0000000000000000", ""));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        UnityBridge.Init_Data(appData());
        idle(0.3);
        List<Dialog> forms = ShadowDialog.getShownDialogs();
        // getShownDialogs counts every dialog since the test began, so the full data added two,
        // making 3.
        assertEquals(3, forms.size());
        for (Dialog form : forms) {
            ((AlertDialog) form).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle(0.1);
        UnityBridge.Init_Data(appData());
        idle(0.3);
        // Accepting each form keeps the choice, so the next Init_Data shows no new form and the
        // total stays 3.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eventsReachOnlyTheAnalyticsStartedWithTheStoredKeys() throws Exception {
        initWith(appData());
        UnityBridge.SendLevelStart("1", "1");
        UnityBridge.SendIAPEvents("gems", "USD", 0.99f, "t1", "0", "receipt", "sig");
        // Before the analytics are started, events leave no log under any of the four tags.
        assertEquals("", logs("GameAnalytics") + logs("ByteBrew") + logs("AppsFlyer") + logs("Tenjin"));
        UnityBridge.AnTrakByteBrew();
        UnityBridge.AnTrakGameAnalytics();
        assertTrue(logs("ByteBrew").contains("gameID=bb-game-id gameKey=bb-game-key"));
        assertTrue(logs("GameAnalytics").contains("gameKey=ga-game-key secretKey=ga-secret-key"));
        UnityBridge.SendLevelStart("3", "2");
        UnityBridge.SendLevelComplete("3", "2", 12.5f);
        UnityBridge.SendLevelFailed("4", "1", 3f);
        // A blank value is logged as "-", giving menu:- in one log and menu - in the other.
        UnityBridge.SendDataEventAnalistic("menu", " ");
        UnityBridge.SendDataErorrAnalistic("crash", "npe");
        assertEquals("initialize gameKey=ga-game-key secretKey=ga-secret-key\naddProgressionEvent Start 3 2\n"
                + "addProgressionEvent Complete 3 2\naddProgressionEvent Fail 4 1\naddDesignEvent menu:-\n"
                + "addErrorEvent Error crash: npe", logs("GameAnalytics"));
        // A level failed with 3f is logged with level 4 and the value 3.0.
        assertTrue(logs("ByteBrew").endsWith("NewProgressionEvent Failed Level 4 3.0\nNewCustomEvent menu -"));
        UnityBridge.SendIAPEvents("gems", "USD", 0.99f, "t1", "0", "receipt", "sig");
        // Purchases reach the remaining two tags only after AnTrak starts them.
        assertEquals("", logs("AppsFlyer") + logs("Tenjin"));
        UnityBridge.AnTrak();
        UnityBridge.SendIAPEvents("gems", "USD", 0.99f, "t1", "0", "receipt", "sig");
        assertTrue(logs("AppsFlyer").contains("init devKey=af-dev-key"));
        assertTrue(logs("AppsFlyer").contains("logEvent af_purchase {af_content_id=gems, af_currency=USD, af_order_id=t1, af_revenue=0.99}"));
        // The purchase of 0.99 is logged with quantity 1.
        assertTrue(logs("Tenjin").contains("transaction gems USD 1 0.99"));
    }
}
