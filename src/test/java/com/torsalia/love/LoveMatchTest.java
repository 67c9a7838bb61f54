/*
 * Tests LoveMatch's start-up wiring and its Love, Clear and Swap buttons under Robolectric, and
 * lends two helpers to the other tests: interstitial() reads the current AdController's private
 * interstitial by reflection, and love() drives the name form and returns the intent started. Each
 * test gets a fresh activity with background AsyncTask work held in a paused executor, so the
 * update check never runs here.
 */
package com.torsalia.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.braledor.ads.AdManager;
import com.braledor.ads.TestDeviceIds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoveMatchTest {
    private final PausedExecutorService background = new PausedExecutorService();
    private LoveMatch activity;

    @Before
    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity = Robolectric.buildActivity(LoveMatch.class).setup().get();
    }

    /** The interstitial that the current AdController holds. */
    public static InterstitialAd interstitial() throws Exception {
        // Reflection on the private field; renaming it throws NoSuchFieldException, and the value
        // follows whichever controller the last initAds installed.
        Field field = AdManager.controller.getClass().getDeclaredField("interstitial");
        field.setAccessible(true);
        return (InterstitialAd) field.get(AdManager.controller);
    }

    /** Types the two names, taps Love and returns the intent the app started, if any. */
    static Intent love(LoveMatch activity, String male, String female) {
        ((EditText) activity.findViewById(R.id.eTxtDemo)).setText(male);
        ((EditText) activity.findViewById(R.id.eTxtDemo1)).setText(female);
        activity.findViewById(R.id.btnLove).performClick();
        // Robolectric hands back and removes the next started intent, so null means Love started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startSetsUpToolbarAdsAndUpdateCheck() throws Exception {
        assertEquals("LoveMatch", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        List<String> devices = new ArrayList<>();
        devices.add(AdRequest.DEVICE_ID_EMULATOR);
        // The expected order is the emulator id first, then TestDeviceIds in their given order.
        devices.addAll(Arrays.asList(TestDeviceIds.getTestDeviceIds()));
        assertEquals(devices, activity.adView.request.testDevices);
        assertEquals("ca-app-pub-0000000000000000/0000000000", interstitial().unitId);
        assertEquals(devices, interstitial().request.testDevices);
        assertTrue(interstitial().isLoaded());
        // The update check was queued but not run.
        assertTrue(background.hasQueuedTasks());
        // With interstitials off the banner is still loaded.
        AdView banner = new AdView(activity, null);
        // false turns interstitials off, leaving interstitial() null for the new controller.
        AdManager.initAds(activity, banner, false);
        assertEquals(devices, banner.request.testDevices);
        assertNull(interstitial());
    }

    @Test
    public void loveOpensResultWithTrimmedLowercaseNamesAndScore() {
        Intent result = love(activity, " AB ", "Ba");
        // Names are trimmed and lowercased before they are sent, as " AB " becoming "ab" shows.
        assertEquals(result.class.getName(), result.getComponent().getClassName());
        assertEquals("ab", result.getStringExtra("male"));
        assertEquals("ba", result.getStringExtra("female"));
        // The worked example: 45 + 5 is sent and shown, and the description is 50's.
        assertEquals("50", result.getStringExtra("persent"));
        // resultView is static on LoveMatch, so it holds the last score shown by any instance.
        assertEquals("50", LoveMatch.resultView.getText().toString());
        assertTrue(result.getStringExtra("description").startsWith("Agape Love"));
    }

    @Test
    public void scoreBandsAndDescriptions() {
        // male, female, score sent and shown, description
        String[][] cases = {
                {"a", "jack", "69", "Agape Love"},
                {"a", "alice", "70", "Philos Love"},
                {"abc", "jack", "89", "Philos Love"},
                {"abc", "romeo", "90", "Eros Love"},
                {"ab", "juliet", "94", "Eros Love"},
        };
        // The rows straddle the band edges: 69 and 70 separate Agape from Philos, 89 and 90 Philos
        // from Eros; one activity is reused, each love call overwriting both names.
        for (String[] c : cases) {
            Intent result = love(activity, c[0], c[1]);
            assertEquals(c[0] + "/" + c[1], c[2], result.getStringExtra("persent"));
            assertEquals(c[0] + "/" + c[1], c[2], LoveMatch.resultView.getText().toString());
            assertTrue(c[0] + "/" + c[1], result.getStringExtra("description").startsWith(c[3]));
        }
    }

    @Test
    public void emptyNameShowsToastAndOpensNothing() {
        // Blank after trimming counts as empty, and the male name is checked first, so " " with ""
        // gives the male toast.
        assertNull(love(activity, " ", ""));
        assertEquals("Enter Your Name", ShadowToast.getTextOfLatestToast());
        assertNull(love(activity, "ab", "  "));
        assertEquals("Enter Your Partner's Name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesBothNames() {
        // Sets the fields directly, since no click on Love is wanted.
        activity.maleInput.setText("ab");
        activity.femaleInput.setText("ba");
        activity.findViewById(R.id.btnClear).performClick();
        assertEquals("", activity.maleInput.getText().toString());
        assertEquals("", activity.femaleInput.getText().toString());
    }

    @Test
    public void swapExchangesNames() {
        activity.maleInput.setText("romeo");
        activity.femaleInput.setText("juliet");
        activity.findViewById(R.id.btnSwap).performClick();
        assertEquals("juliet", activity.maleInput.getText().toString());
        assertEquals("romeo", activity.femaleInput.getText().toString());
    }
}
