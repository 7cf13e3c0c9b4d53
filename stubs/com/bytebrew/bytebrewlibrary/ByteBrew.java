// Stand-in (stubs/) for the ByteBrew SDK: start-up and events, only logged under "ByteBrew".
package com.bytebrew.bytebrewlibrary;

import android.content.Context;
import android.util.Log;

/**
 * Every method only logs here; ByteBrew sends the events to its servers.
 */
public class ByteBrew {
    private static final String TAG = "ByteBrew";

    public static void InitializeByteBrew(String gameID, String gameKey, String engineVersion, Context context) {
        Log.i(TAG, "InitializeByteBrew gameID=" + gameID + " gameKey=" + gameKey + " engine=" + engineVersion);
    }

    public static void NewCustomEvent(String eventName, String value) {
        Log.i(TAG, "NewCustomEvent " + eventName + " " + value);
    }

    public static void NewProgressionEvent(ByteBrewProgressionType progressionType, String environment, String stage) {
        Log.i(TAG, "NewProgressionEvent " + progressionType + " " + environment + " " + stage);
    }

    public static void NewProgressionEvent(ByteBrewProgressionType progressionType, String environment, String stage,
                                           float value) {
        Log.i(TAG, "NewProgressionEvent " + progressionType + " " + environment + " " + stage + " " + value);
    }
}
