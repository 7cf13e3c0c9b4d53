/*
 * requestConsent asks the SDK for the consent status of one publisher id. Only when the answer is
 * UNKNOWN does it build the form from privacyUrl, load it, and show it once loaded. Known statuses
 * and update failures are only logged. The Activity is kept because both the consent lookup and
 * the form need it.
 */
package unnamed;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;

import java.net.MalformedURLException;
import java.net.URL;

import timber.log.Timber;

// Asks for ad consent with Google's Consent SDK, showing its form while the status is unknown.
public class GdprConsent {
    private final Activity activity;
    private final String consentId;
    private final String privacyUrl;
    /**
     * Only read in requestConsent, so setDebugMode must be called before it to have any effect.
     */
    private boolean debugMode;
    private ConsentForm form;

    public GdprConsent(Activity activity, String consentId, String privacyUrl) {
        this.activity = activity;
        this.consentId = consentId;
        this.privacyUrl = privacyUrl;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void requestConsent() {
        ConsentInformation info = ConsentInformation.getInstance(activity);
        if (debugMode) {
            // Makes the SDK treat the device as being in the EEA, so the form path can be
            // exercised from anywhere.
            info.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        }
        info.requestConsentInfoUpdate(new String[]{consentId}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Timber.d("Consent status " + consentStatus);
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    loadForm();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String reason) {
                Timber.e("Consent update failed: " + reason);
            }
        });
    }

    private void loadForm() {
        URL url;
        try {
            // A malformed privacy address stops the form after logging, and the status stays
            // UNKNOWN.
            url = new URL(privacyUrl);
        } catch (MalformedURLException e) {
            Timber.e(e);
            return;
        }
        form = new ConsentForm.Builder(activity, url)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Refers to the field assigned below. Loading finishes asynchronously
                        // after that assignment, so the field is already set when this runs.
                        form.show();
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        form.load();
    }
}
