// Stand-in (stubs/) for the Unity engine's UnityPlayer.
// to it is logged under the tag "UnityPlayer" (the example host prints it).
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + " " + method + " " + message);
    }
}
