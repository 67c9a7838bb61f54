/*
 * Closes the result activity it was built with whenever its view is clicked.
 */
package com.torsalia.love;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final result activity;

    FinishClickListener(result main) {
        this.activity = main;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
