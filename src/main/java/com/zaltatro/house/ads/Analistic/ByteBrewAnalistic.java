/*
 * Starts ByteBrew only when both keys are non-empty, then raises the flag that AnalisticController
 * reads before every ByteBrew call.
 */
package com.zaltatro.house.ads.Analistic;

import android.content.Context;
import android.text.TextUtils;

import com.bytebrew.bytebrewlibrary.ByteBrew;

// Starts ByteBrew when both keys are set.
public class ByteBrewAnalistic {
    /**
     * The flag is volatile so that threads sending events later see the value Init set. It stays
     * false if either key was null or empty.
     */
    static volatile boolean started;

    public static void Init(Context context, String gameId, String gameKey) {
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(gameKey)) {
            return;
        }
        ByteBrew.InitializeByteBrew(gameId, gameKey, "Unity", context);
        started = true;
    }
}
