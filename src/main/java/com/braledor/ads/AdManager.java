/*
 * Holds one process-wide AdController in a static field. initAds replaces it and starts the
 * interstitial load, the banner load and the background update check; showAd forwards to it and
 * does nothing before initAds has run.
 */
package com.braledor.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

public class AdManager {

    public static AdController controller;

    public static void initAds(Activity activity, AdView adView, boolean showInterstitialAd) {
        controller = new AdController(activity);
        // The banner is attached whether or not interstitials are requested.
        if (showInterstitialAd) {
            controller.loadInterstitial();
        }
        controller.attachBanner(adView);
        controller.checkForUpdate();
    }

    public static void showAd(AdType adType) {
        if (controller != null)
            controller.showAd(adType);
    }

}
