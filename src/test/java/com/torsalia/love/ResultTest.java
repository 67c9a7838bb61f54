/*
 * Checks the result screen opened the way LoveMatch opens it: the names and description it shows,
 * its timed percent count-up, and its skip, share, quotes, back and up actions. Every test gets a
 * new LoveMatch and result activity from open(), with background AsyncTask work paused.
 */
package com.torsalia.love;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    private result activity;

    /** Opens the result screen as LoveMatch does for "ab" and "ba", whose score is 50. */
    @Before
    public void open() {
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        LoveMatch main = Robolectric.buildActivity(LoveMatch.class).setup().get();
        // love returns null for blank names, so these names must stay non-empty.
        activity = Robolectric.buildActivity(result.class, LoveMatchTest.love(main, "ab", "ba"))
                .setup().get();
    }

    @Test
    public void showsNamesAndCountsUpToScoreWhileShaking() {
        assertEquals("ab", activity.maleView.getText().toString());
        assertEquals("ba", activity.femaleView.getText().toString());
        assertTrue(activity.descriptionView.getText().toString().startsWith("Agape Love"));
        assertTrue(activity.shakeAnimation.hasStarted());
        // One step a tick, 70 ms apart, then it stops at the score.
        int before = activity.percentCounter;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(70 * 10));
        assertEquals((before + 9) + "%", activity.lovePercentView.getText().toString());
        // Ten more seconds exceed any remaining count, so the text must stop at the score, not run
        // past it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50%", activity.lovePercentView.getText().toString());
    }

    @Test
    public void skipClosesScreen() {
        activity.findViewById(R.id.btnSkip).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsResultText() {
        // Lets the count-up finish first; the shared text carries the score 50.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        activity.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("ab's LoveMatch for ba is 50% !!!\n"
                        + "Find your LoveMatch @ https://play.google.com/store/apps/details?id=com.torsalia.love",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void quotesOpensStorePageUnlessAppInstalled() {
        activity.findViewById(R.id.openILoveYouQuotes).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torsalia.iloveyou", store.getDataString());

        // Robolectric resolves the quotes app's launch intent only from an activity with a
        // MAIN/LAUNCHER filter, so installing the package alone is not enough.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        PackageInfo quotes = new PackageInfo();
        quotes.packageName = "com.torsalia.iloveyou";
        packages.installPackage(quotes);
        ComponentName launcher = new ComponentName("com.torsalia.iloveyou", "com.torsalia.iloveyou.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, filter);
        activity.findViewById(R.id.openILoveYouQuotes).performClick();
        // Once installed, the same button launches the app instead of its store page.
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void backAndUpArrowShowInterstitialThenClose() throws Exception {
        activity.onBackPressed();
        // Back shows the interstitial once and then finishes.
        assertEquals(1, LoveMatchTest.interstitial().shown);
        assertTrue(activity.isFinishing());

        // open() again builds fresh activities, so the interstitial read below is a new one whose
        // count starts at zero.
        open();
        // android.R.id.home is the toolbar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(1, LoveMatchTest.interstitial().shown);
        assertTrue(activity.isFinishing());
    }
}
