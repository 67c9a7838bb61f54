// Stand-in for the ad service's interstitial (the ad service is not rebuilt here): a load is
// taken as done at once and a show only counts, so a run can see the unit id, the request, whether
// one is loaded and how many were shown. It fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class i {
    public String unitId;
    public d request;
    public boolean loaded;
    public int shown;

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    /** Loads an interstitial for the request. */
    public void a(d request) {
        this.request = request;
        loaded = true;
    }

    /** Whether one is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded one, which is then used up. */
    public void b() {
        shown++;
        loaded = false;
    }
}
