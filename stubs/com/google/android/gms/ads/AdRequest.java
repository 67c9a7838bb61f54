// Stand-in for the ad service's ad request and its builder (the ad service is not rebuilt here):
// a request only holds the test devices it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdRequest {
    /** The device id that stands for any emulator. */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    /**
     * Public list read by tests; the real AdRequest has no such field.
     */
    public final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(testDevices);
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<>(testDevices));
        }
    }
}
