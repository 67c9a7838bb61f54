/*
 * Starts the score calculation on the LoveMatch screen it holds whenever its view is clicked.
 */
package com.torsalia.love;

import android.view.View;

class LoveClickListener implements View.OnClickListener {

    final LoveMatch match;

    LoveClickListener(LoveMatch main) {
        this.match = main;
    }

    @Override
    public void onClick(View v) {
        match.calculateLove();
    }
}
