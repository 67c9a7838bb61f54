/*
 * Exit button of the rate dialog: it finishes the activity and calls System.exit(0), which ends
 * the process and not only the screen.
 */
package com.braledor.ads.rate;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {

    final Activity activity;

    ExitOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface i, int j) {
        activity.finish();
        System.exit(0);
    }

}
