// Stand-in (stubs/) for Audience Network.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    /**
     * Only logs here; Audience Network initializes its SDK.
     */
    public static void initialize(Context context) { Log.i("AudienceNetwork", "initialize"); }
}
