// Stand-in (stubs/) for Google's Consent SDK: the form is a two-choice AlertDialog that stores the choice.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.net.URL;

import standin.StandIn;

public class ConsentForm {
    private final Builder form;

    private ConsentForm(Builder form) {
        this.form = form;
    }

    public void load() {
        StandIn.post(ConsentInformation.TAG, "load " + form.privacyUrl, form.listener::onConsentFormLoaded);
    }

    public void show() {
        Log.i(ConsentInformation.TAG, "show");
        // An AlertDialog stands in for the Consent SDK's web-page form, and it always offers both
        // choices whatever options the builder set.
        new AlertDialog.Builder(form.context)
                .setTitle("Consent SDK: ad consent")
                .setMessage("Privacy policy: " + form.privacyUrl)
                .setCancelable(false)
                .setPositiveButton("Personalized", (d, w) -> close(ConsentStatus.PERSONALIZED))
                .setNegativeButton("Non-personalized", (d, w) -> close(ConsentStatus.NON_PERSONALIZED))
                .show();
    }

    private void close(ConsentStatus status) {
        form.context.getSharedPreferences(ConsentInformation.PREFS, Context.MODE_PRIVATE)
                .edit().putString("status", status.name()).apply();
        // userPrefersAdFree is always false, since this form has no ad-free choice.
        StandIn.post(ConsentInformation.TAG, "choice " + status, () -> form.listener.onConsentFormClosed(status, false));
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
