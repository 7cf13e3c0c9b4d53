/*
 * Runs a two-step consent flow on the User Messaging Platform. UMP_Init stores the activity and
 * builds request parameters carrying the under-age flag; RequestConsent uses both, so it must run
 * after UMP_Init. RequestConsent asks for a consent info update and, only when that succeeds,
 * loads and shows the form if the platform requires one. A failure at either step is only logged
 * through Timber; nothing is returned or retried.
 */
package com.zaltatro.house.ads.Unity;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import timber.log.Timber;

// Asks for ad consent with Google's User Messaging Platform, showing its form when required.
public class UMPConsent {
    private Activity activity;
    private ConsentRequestParameters params;

    public void UMP_Init(Activity activity, boolean underAge) {
        this.activity = activity;
        // The underAge value becomes the under-age-of-consent tag on every request sent with these
        // parameters.
        params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(underAge).build();
    }

    public void RequestConsent() {
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // This runs only after a successful update. The dismissed listener logs
                        // only when it gets a non-null FormError; a null error means nothing went
                        // wrong, so nothing is logged.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        if (formError != null) {
                                            Timber.e("UMP form error: " + formError.getMessage());
                                        }
                                    }
                                });
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // A failed update ends the flow here: no form is loaded and no retry is
                        // scheduled.
                        Timber.e("UMP update failed: " + formError.getMessage());
                    }
                });
    }
}
