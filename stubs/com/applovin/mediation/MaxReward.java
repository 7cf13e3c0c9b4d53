// Stand-in (stubs/) for AppLovin MAX.
package com.applovin.mediation;

/**
 * Has no getAmount or getLabel, unlike AppLovin MAX's MaxReward.
 */
public interface MaxReward {
}
