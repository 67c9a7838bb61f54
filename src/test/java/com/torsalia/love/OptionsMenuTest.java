/*
 * Checks that every toolbar menu item on LoveMatch and on the result screen starts the intent
 * BaseAppCompatActivity builds for it.
 */
package com.torsalia.love;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.torsalia.love";

    @Before
    public void pauseBackground() {
        // A fresh paused executor keeps each activity's update check from running.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
    }

    /** Clicks each item of the screen's toolbar menu and checks the intent it starts. */
    private static void assertMenuStartsIntents(Activity activity) {
        // Lets work posted during setup run before the toolbar menu is read.
        shadowOf(getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals(6, menu.size());
        // Each row is item id, expected action and expected data; share's data is null because its
        // link travels in extras.
        Object[][] items = {
                {R.id.rate, Intent.ACTION_VIEW, "market://details?id=com.torsalia.love"},
                {R.id.share, Intent.ACTION_SEND, null},
                {R.id.like, Intent.ACTION_VIEW, "https://www.facebook.com/torsalia"},
                {R.id.share_on_fb, Intent.ACTION_VIEW, "https://www.facebook.com/sharer/sharer.php?u=" + STORE},
                {R.id.moreapps, Intent.ACTION_VIEW, "market://search?q=pub:Torsalia"},
                {R.id.feedback, Intent.ACTION_SENDTO, "mailto:"},
        };
        for (Object[] item : items) {
            // Fires the item as a tap would; getNextStartedActivity then consumes its intent so
            // the next row starts clean.
            menu.performIdentifierAction((Integer) item[0], 0);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(item[1], started.getAction());
            assertEquals(item[2], started.getDataString());
        }
    }

    @Test
    public void eachItemStartsItsIntentOnBothScreens() {
        LoveMatch main = Robolectric.buildActivity(LoveMatch.class).setup().get();
        assertMenuStartsIntents(main);
        // The result screen is built from the real intent Love produces for "ab" and "ba".
        assertMenuStartsIntents(Robolectric.buildActivity(result.class,
                LoveMatchTest.love(main, "ab", "ba")).setup().get());
    }
}
