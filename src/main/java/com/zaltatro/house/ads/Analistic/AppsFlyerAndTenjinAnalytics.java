/*
 * Reads two stored keys and starts AppsFlyer and Tenjin independently of each other. Each started
 * SDK is published through a volatile static field, and AnalisticController checks that field
 * before sending purchases.
 */
package com.zaltatro.house.ads.Analistic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.tenjin.android.TenjinSDK;

import unnamed.ResourceStrings;

// Starts AppsFlyer and Tenjin, each only when its key (afii1, tjii1) is stored.
public class AppsFlyerAndTenjinAnalytics {
    // Non-null once the SDK is started.
    static volatile Context appsFlyerContext;
    static volatile TenjinSDK tenjin;

    public static void Init(Activity activity) {
        // The application context, not the activity, is kept in the static field, so the stored
        // handle does not hold on to the activity.
        Context context = activity.getApplicationContext();
        String devKey = ResourceStrings.getString(activity, "afii1");
        if (!TextUtils.isEmpty(devKey)) {
            AppsFlyerLib.getInstance().init(devKey, null, context).start(context);
            appsFlyerContext = context;
        }
        String apiKey = ResourceStrings.getString(activity, "tjii1");
        if (!TextUtils.isEmpty(apiKey)) {
            TenjinSDK instance = TenjinSDK.getInstance(context, apiKey);
            instance.connect();
            // The field is assigned only after connect() returns, so a reader never sees an
            // instance that has not been connected.
            tenjin = instance;
        }
    }
}
