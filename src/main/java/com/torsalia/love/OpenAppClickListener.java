/*
 * Sends the user from the result screen to a companion app: it launches the app when it is
 * installed and otherwise opens its store listing through a market URI.
 */
package com.torsalia.love;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braledor.ads.rate.RateManager;

class OpenAppClickListener implements View.OnClickListener {

    final result activity;

    OpenAppClickListener(result main) {
        this.activity = main;
    }

    @Override
    public void onClick(View v) {
        // Opens the com.torsalia.iloveyou app if it is installed, else its store page.
        if (RateManager.isPackageInstalled("com.torsalia.iloveyou", activity)) {
            // getLaunchIntentForPackage gives the app's main entry intent, which is started from
            // the result activity.
            Intent launchIntent = activity.getPackageManager()
                    .getLaunchIntentForPackage("com.torsalia.iloveyou");
            activity.startActivity(launchIntent);
        } else {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri
                    .parse("market://details?id=com.torsalia.iloveyou"));
            activity.startActivity(i);
        }
    }
}
