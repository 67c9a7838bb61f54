/*
 * Negative button of the update dialog: it only dismisses the dialog and leaves the activity
 * running.
 */
package com.braledor.ads;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckTask task;

    DismissOnClickListener(UpdateCheckTask updateCheckTask) {
        this.task = updateCheckTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
