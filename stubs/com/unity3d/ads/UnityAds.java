// Stand-in (stubs/) for Unity Ads: load and show (the completion is reward and close).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import standin.StandIn;

public final class UnityAds {
    private static final String TAG = "UnityAds";

    public enum UnityAdsLoadError { INVALID_ARGUMENT }
    public enum UnityAdsShowError { }
    public enum UnityAdsShowCompletionState { COMPLETED }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        Log.i(TAG, "initialize " + gameId);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        StandIn.load(TAG, "load", placementId, placementId, () -> listener.onUnityAdsAdLoaded(placementId),
                () -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "No placement id"));
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Log.i(TAG, "show " + placementId);
        StandIn.post(TAG, "shown " + placementId, () -> listener.onUnityAdsShowStart(placementId));
        StandIn.post(TAG, "complete COMPLETED (reward, closed) " + placementId,
                () -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }
}
