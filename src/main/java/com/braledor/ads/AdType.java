/*
 * Passed to AdManager.showAd; CUSTOM brings up the settings-driven dialog, as the tests show.
 */
package com.braledor.ads;

/**
 * The kinds of ad that AdController loads and shows.
 */
public enum AdType {
    AD_MOB_BANNER,
    AD_MOB_INTERSTITIAL,
    CUSTOM
}
