// Stand-in for the ad service's built ad request (the ad service is not rebuilt here): it only
// holds the test devices it was built with.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public final class d {
    /** The device id that stands for any emulator. */
    public static final String a = "EMULATOR";

    public final List<String> testDevices;

    d(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(testDevices);
    }
}
