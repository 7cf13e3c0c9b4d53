// Stand-in (stubs/) for AdMob.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /**
     * Only logs here; AdMob starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.i("AdMob", "initialize " + applicationCode);
    }
}
