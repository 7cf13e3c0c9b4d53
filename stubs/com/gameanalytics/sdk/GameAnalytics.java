// Stand-in (stubs/) for the GameAnalytics SDK: start-up and events, only logged under "GameAnalytics".
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Every method only logs here; GameAnalytics sends the events to its servers.
 */
public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        Log.i(TAG, "initialize gameKey=" + gameKey + " secretKey=" + secretKey);
    }

    public static void addProgressionEvent(GAProgressionStatus progressionStatus, String progression01,
                                           String progression02) {
        Log.i(TAG, "addProgressionEvent " + progressionStatus + " " + progression01 + " " + progression02);
    }

    public static void addDesignEvent(String eventId) {
        Log.i(TAG, "addDesignEvent " + eventId);
    }

    public static void addErrorEvent(GAErrorSeverity severity, String message) {
        Log.i(TAG, "addErrorEvent " + severity + " " + message);
    }
}
