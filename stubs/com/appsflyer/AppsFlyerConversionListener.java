// Stand-in (stubs/) for the AppsFlyer SDK.
package com.appsflyer;

/**
 * Declares none of AppsFlyer's conversion-data callbacks.
 */
public interface AppsFlyerConversionListener {
}
