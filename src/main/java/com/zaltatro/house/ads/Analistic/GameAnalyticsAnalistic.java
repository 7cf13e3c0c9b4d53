/*
 * Starts GameAnalytics only when both keys are non-empty, then raises the flag AnalisticController
 * checks before each GameAnalytics call.
 */
package com.zaltatro.house.ads.Analistic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

// Starts GameAnalytics when both keys are set. The context must be an Activity.
public class GameAnalyticsAnalistic {
    static volatile boolean started;

    public static void Init(Context context, String gameKey, String secretKey) {
        if (TextUtils.isEmpty(gameKey) || TextUtils.isEmpty(secretKey)) {
            return;
        }
        // A context that is not an Activity throws ClassCastException here, before started is set,
        // so the flag stays false.
        GameAnalytics.initialize((Activity) context, gameKey, secretKey);
        started = true;
    }
}
