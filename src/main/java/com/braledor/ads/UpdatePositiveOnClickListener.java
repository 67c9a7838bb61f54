/*
 * Keeps the ad given at construction and on click opens its appUpdatePlayStoreURL from the task's
 * controller activity, so a later change to the controller's ad does not alter the link.
 */
package com.braledor.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.braledor.ads.models.Ad;

/**
 * Update prompt's OK button: opens the store page of the new version.
 */
class UpdatePositiveOnClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckTask task;
    final Ad ad;

    UpdatePositiveOnClickListener(UpdateCheckTask updateCheckTask, Ad ad) {
        this.task = updateCheckTask;
        this.ad = ad;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.controller.activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAppUpdatePlayStoreURL())));
    }
}
