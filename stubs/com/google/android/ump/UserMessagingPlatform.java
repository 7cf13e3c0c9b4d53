// Stand-in (stubs/) for Google's UMP SDK: consent is REQUIRED until the form, a two-choice dialog, stored a choice.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import standin.StandIn;

public class UserMessagingPlatform {
    private static final String TAG = "UMP";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ump_standin", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        Log.i(TAG, "getConsentInformation");
        return (activity, params, success, failure) -> {
            StandIn.post(TAG, "requestConsentInfoUpdate underAge=" + params.tagForUnderAgeOfConsent
                    + " -> " + (prefs(activity).contains("choice") ? "OBTAINED" : "REQUIRED"), success::onConsentInfoUpdateSuccess);
        };
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        String choice = prefs(activity).getString("choice", null);
        if (choice != null) {
            StandIn.post(TAG, "loadAndShowConsentFormIfRequired choice=" + choice, () -> listener.onConsentFormDismissed(null));
            return;
        }
        StandIn.post(TAG, "loadAndShowConsentFormIfRequired", () -> new AlertDialog.Builder(activity)
                .setTitle("UMP: ad consent")
                .setMessage("Allow personalized ads?")
                .setCancelable(false)
                .setPositiveButton("Consent", (d, w) -> choose(activity, "consent", listener))
                .setNegativeButton("Do not consent", (d, w) -> choose(activity, "do_not_consent", listener))
                .show());
    }

    private static void choose(Context context, String choice, ConsentForm.OnConsentFormDismissedListener listener) {
        prefs(context).edit().putString("choice", choice).apply();
        StandIn.post(TAG, "choice " + choice, () -> listener.onConsentFormDismissed(null));
    }
}
