/*
 * Rate button handler: it opens the rate_app_url string with an ACTION_VIEW intent and then
 * finishes the activity.
 */
package com.braledor.ads.rate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.braledor.resources.AppResources;

final class RateOnClickListener implements DialogInterface.OnClickListener {

    final Activity activity;

    RateOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String uri = activity.getResources().getString(AppResources.rate_app_url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        // startActivity throws ActivityNotFoundException when no app handles the URI, and in that
        // case finish is not reached.
        activity.startActivity(intent);
        activity.finish();
    }

}
