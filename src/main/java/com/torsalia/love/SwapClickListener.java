/*
 * Swaps the texts of the two name fields on the LoveMatch screen when clicked.
 */
package com.torsalia.love;

import android.view.View;

class SwapClickListener implements View.OnClickListener {

    final LoveMatch match;

    SwapClickListener(LoveMatch main) {
        this.match = main;
    }

    @Override
    public void onClick(View v) {
        // The first text is saved before it is overwritten.
        String maleName = match.maleInput.getText().toString();
        match.maleInput.setText(match.femaleInput.getText().toString());
        match.femaleInput.setText(maleName);

    }
}
