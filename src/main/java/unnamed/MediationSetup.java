/*
 * Calls each network SDK's initializer with the given context. The AdMob id comes from
 * AdConfig.appAdmobId. The Unity id comes from the "ll1" resource string, with test mode off and
 * no listener.
 */
package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

// Starts the SDKs of the four ad networks.
public class MediationSetup {
    public static void init(Context context) {
        MobileAds.initialize(context, AdConfig.appAdmobId);
        UnityAds.initialize(context, ResourceStrings.getString(context, "ll1"), false, null);
        AppLovinSdk.initializeSdk(context);
        AudienceNetworkAds.initialize(context);
    }
}
