// Stand-in (stubs/) for AppLovin MAX.
package com.applovin.mediation;

/**
 * Only two of AppLovin MAX's formats; INTERSTITIAL and REWARDED are absent.
 */
public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();
    public static final MaxAdFormat MREC = new MaxAdFormat();
}
