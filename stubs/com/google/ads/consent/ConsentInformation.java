// Stand-in (stubs/) for Google's Consent SDK for Android: consent status, UNKNOWN until the stand-in form stored a choice.
package com.google.ads.consent;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

import standin.StandIn;

public class ConsentInformation {
    static final String TAG = "ConsentSDK";
    static final String PREFS = "consent_sdk_standin";
    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentInformation getInstance(Context context) {
        Log.i(TAG, "getInstance");
        return new ConsentInformation(context);
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        Log.i(TAG, "setDebugGeography " + debugGeography);
    }

    /**
     * No server request here: the status comes from the stored choice, and the publisher ids are
     * only logged.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        ConsentStatus status = ConsentStatus.valueOf(
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("status", "UNKNOWN"));
        StandIn.post(TAG, "requestConsentInfoUpdate " + Arrays.toString(publisherIds) + " -> " + status,
                () -> listener.onConsentInfoUpdated(status));
    }
}
