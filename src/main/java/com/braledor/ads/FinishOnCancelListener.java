/*
 * When the custom ad dialog is cancelled, it finishes the controller's activity and then ends the
 * whole process with System.exit.
 */
package com.braledor.ads;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final AdController controller;

    FinishOnCancelListener(AdController adController) {
        this.controller = adController;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        controller.activity.finish();
        System.exit(0);
    }
}
