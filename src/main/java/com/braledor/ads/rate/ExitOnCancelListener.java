/*
 * Cancelling the rate dialog, for example with back, finishes the activity and then terminates the
 * whole process.
 */
package com.braledor.ads.rate;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitOnCancelListener implements DialogInterface.OnCancelListener {

    final Activity activity;

    ExitOnCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
        System.exit(0);

    }

}
