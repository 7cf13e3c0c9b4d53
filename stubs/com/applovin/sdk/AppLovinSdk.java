// Stand-in (stubs/) for AppLovin MAX.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    /**
     * Only logs here; AppLovin's call starts the SDK.
     */
    public static void initializeSdk(Context context) { Log.i("AppLovin", "initializeSdk"); }
}
