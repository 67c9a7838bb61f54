/*
 * Launches the manifest's launcher activity and prints its views, any showing dialog and the
 * latest toast; with both name properties set it fills the form through LoveMatchTest.love and
 * prints either the next screen or the refusing toast.
 */
package com.torsalia.love;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host, and prints what each screen
 * shows. Not a test (Surefire runs it only by name):
 * mvn -B test -Dtest=Launcher [-Dmale=NAME -Dfemale=NAME]
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private final PausedExecutorService background = new PausedExecutorService();

    @Test
    public void launch() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        Context context = RuntimeEnvironment.getApplication();
        // Duration.ZERO runs only main-looper work that is already due, so delayed tasks on the
        // first screen stay pending.
        Activity main = start(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()), Duration.ZERO);
        String male = System.getProperty("male");
        String female = System.getProperty("female");
        if (male == null || female == null) {
            return;
        }
        System.out.println("> types \"" + male + "\" and \"" + female + "\", taps Love");
        Intent next = LoveMatchTest.love((LoveMatch) main, male, female);
        if (next == null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        } else {
            // Eight seconds gives the result screen's 70 ms count-up room to advance before
            // printing.
            start(next, Duration.ofSeconds(8));
        }
    }

    /** Starts the activity the intent names, lets its work run for the time given, prints it. */
    private Activity start(Intent intent, Duration run) throws Exception {
        // The intent must name a component whose class is an Activity, or the lookup throws.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
        // Queued background work runs first so anything it posts is then handled by the looper
        // idle.
        background.runAll();
        shadowOf(getMainLooper()).idleFor(run);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity, activity.getWindow().getDecorView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may belong to an earlier screen; it is printed only while showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
        // The latest toast is not cleared between screens, so the second printout can repeat the
        // first's.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        return activity;
    }

    private static void print(Activity activity, View view) {
        String id = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text with a hint prints the hint in brackets; otherwise the text, possibly
            // empty.
            System.out.println(id + ": " + (text.length() > 0 || text.getHint() == null ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof AdView) {
            System.out.println(id + ": banner (stand-in) " + (((AdView) view).request != null ? "requested" : "not requested"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
