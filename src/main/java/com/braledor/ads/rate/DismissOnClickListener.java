/*
 * Cancel button of the rate dialog: it closes the dialog and leaves the activity running.
 */
package com.braledor.ads.rate;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
