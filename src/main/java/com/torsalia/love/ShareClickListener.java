/*
 * Builds a plain-text message from the result screen's names and shown percentage and starts any
 * app that handles ACTION_SEND with it.
 */
package com.torsalia.love;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final result activity;

    ShareClickListener(result main) {
        this.activity = main;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "LoveMatch");
        // The percent view is read at click time, so tapping during the count-up shares the
        // partial value, such as 37%.
        share.putExtra(
                Intent.EXTRA_TEXT,
                activity.maleView.getText()
                        + "'s LoveMatch for "
                        + activity.femaleView.getText()
                        + " is "
                        + activity.lovePercentView.getText()
                        + " !!!\n"
                        + "Find your LoveMatch @ https://play.google.com/store/apps/details?id=com.torsalia.love");
        activity.startActivity(share);
    }
}
