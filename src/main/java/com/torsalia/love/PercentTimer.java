/*
 * Counts the result screen's percentage up by one per tick, reading and advancing that screen's
 * counter and stopping itself through the screen's timer field; onFinish does nothing.
 */
package com.torsalia.love;

import android.os.CountDownTimer;

public class PercentTimer extends CountDownTimer {
    final result activity;

    public PercentTimer(result main, long millisInFuture,
                        long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = main;


    }

    @Override
    public void onFinish() {


    }

    @Override
    public void onTick(long arg0) {
        // The target is parsed on every tick; with 59 the view shows 0% to 59%, then the next tick
        // cancels.
        if (activity.percentCounter <= Integer.valueOf(activity.percentText)) {
            activity.lovePercentView
                    .setText(String.valueOf(activity.percentCounter) + "%");
            activity.percentCounter++;
        } else
            activity.timer.cancel();

    }


}
