// Stand-in (stubs/) for Google's Consent SDK for Android.
package com.google.ads.consent;

/**
 * Lacks the Consent SDK's onConsentFormOpened and onConsentFormError.
 */
public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
