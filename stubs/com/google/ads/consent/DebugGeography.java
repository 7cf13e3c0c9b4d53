// Stand-in (stubs/) for Google's Consent SDK for Android.
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
