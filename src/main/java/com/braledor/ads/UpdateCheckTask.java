/*
 * Fetches the JSON record on a background thread, then on the main thread stores it in the
 * controller and offers an update when its version code exceeds the app's. doInBackground
 * delegates to AdController.fetchAd, and onPostExecute passes the result, which may be null, to
 * showUpdateDialog.
 */
package com.braledor.ads;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.braledor.ads.models.Ad;
import com.braledor.ads.rate.RateManager;

class UpdateCheckTask extends AsyncTask<Void, Integer, Ad> {

    final AdController controller;

    UpdateCheckTask(AdController adController) {
        this.controller = adController;
    }


    @Override
    protected Ad doInBackground(Void... params) {
        return this.fetchAdInBackground(params);
    }

    @Override
    protected void onPostExecute(Ad result) {
        this.showUpdateDialog(result);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    public Ad fetchAdInBackground(Void... params) {
        return controller.fetchAd();

    }

    protected void showUpdateDialog(Ad result) {
        try {
            // This is stored before the version check, so a null result also clears the record and
            // showAd falls back to the rate dialog; the null then makes the next line throw, and
            // the empty catch absorbs it.
            AdManager.controller.ad = result;
            // currentVersionCode stays 0 unless setVersion has run, and then any positive version
            // code shows the dialog.
            if (result.getNewAppVersionCode() > RateManager.currentVersionCode) {
                AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
                builder.setMessage(result.getAppUpdateDialogMessage())
                        .setCancelable(false)
                        .setTitle(result.getAppUpdateDialogTitle())
                        .setPositiveButton(result.getAppUpdateDialogOkLabel(),
                                new UpdatePositiveOnClickListener(this, result))
                        .setNegativeButton(result.getAppUpdateDialogCancelLabel(), new DismissOnClickListener(this));
                AlertDialog alertDialog = builder.create();
                // This overrides the builder's setCancelable(false), so back or an outside touch
                // closes the dialog; no cancel listener is set, so that only dismisses it.
                alertDialog.setCancelable(true);
                alertDialog.show();
                Toast.makeText(controller.activity, "New Update available ! Kindly update app", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ignored) {
        }
    }
}
