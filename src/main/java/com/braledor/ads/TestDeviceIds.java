/*
 * Supplies the ids that AdController.loadAd registers on every AdMob request, so those devices
 * receive test ads; each call returns a new array.
 */
package com.braledor.ads;

public class TestDeviceIds {
	public static String[] getTestDeviceIds(){
		return new String[]{
                // test devices
                "FDFE96F3716C610E1EABB9B45F2A81A6",
                "594E4B50FBD3EC4E91050111D0BC9332",
                "1D090BF5C97785EA42EE19948C5E446D",
                "D4767204E43D62357AC3ECEF2F44F78D",
                "86F7B620804040443C5FD7125B3AFEDD",
                "C8428FF65A0064EA479FDDCAEBBA4B67"
        };
	}
}
