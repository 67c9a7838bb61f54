// Stand-in for the ad service's request builder (the ad service is not rebuilt here).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class f {
    private final List<String> testDevices = new ArrayList<>();

    /** Adds a test device. */
    public f b(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    /** Builds the request. */
    public d a() {
        return new d(new ArrayList<>(testDevices));
    }
}
