// Stand-in for the ad service's interstitial (the ad service is not rebuilt here): a load is
// taken as done at once and a show only counts, so a run can see the unit id, the request, whether
// one is loaded and how many were shown. It fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public String unitId;
    public AdRequest request;
    public boolean loaded;
    public int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /** Loads an interstitial for the request. */
    public void loadAd(AdRequest request) {
        this.request = request;
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded one, which is then used up. */
    public void show() {
        // Counts even with nothing loaded, unlike the ad library, which then shows nothing.
        shown++;
        loaded = false;
    }
}
