/*
 * Negative button of the custom ad dialog: it finishes the controller's activity without exiting
 * the process, unlike the cancel path.
 */
package com.braledor.ads;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final AdController controller;

    FinishOnClickListener(AdController adController) {
        this.controller = adController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.activity.finish();
    }
}
