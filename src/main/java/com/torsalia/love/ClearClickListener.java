/*
 * Clears both name fields on the LoveMatch screen when clicked; TextView shows null text as empty.
 */
package com.torsalia.love;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final LoveMatch match;

    ClearClickListener(LoveMatch main) {
        this.match = main;
    }

    @Override
    public void onClick(View v) {
        match.maleInput.setText(null);
        match.femaleInput.setText(null);
    }
}
