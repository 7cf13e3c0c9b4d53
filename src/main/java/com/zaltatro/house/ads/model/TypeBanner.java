/*
 * Banner size choice that each banner adapter reads through AdsConfig.typeBanner; MEDIUM_BANNER
 * selects the 300x250 format.
 */
package com.zaltatro.house.ads.model;

public enum TypeBanner {
    SMART_BANNER, BANNER, MEDIUM_BANNER
}
