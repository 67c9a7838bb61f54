/*
 * On click, opens the redirect URL of whatever ad the controller holds at that moment, read then
 * rather than when the listener is built; with no ad held the click throws.
 */
package com.braledor.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Custom ad dialog's OK button: opens the ad's redirect URL.
 */
class AdPositiveOnClickListener implements DialogInterface.OnClickListener {
    final AdController controller;

    AdPositiveOnClickListener(AdController adController) {
        this.controller = adController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(controller.ad.getAdRedirectURL())));
    }
}
