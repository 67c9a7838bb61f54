/*
 * Drives the settings fetch and the custom ad, rate and update dialogs through LoveMatch under
 * Robolectric. Settings reach the controller either from a local HTTP server the update check
 * reads, or are set straight into AdManager.controller.ad. Background work waits in a paused
 * executor until start() releases it, and System.exit from dialog handlers is trapped so the JVM
 * survives.
 */
package com.braledor.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.braledor.ads.models.Ad;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.torsalia.love.LoveMatch;
import com.torsalia.love.LoveMatchTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {
    /**
     * Must match the version the app under test reports, since CURRENT_VERSION + 1 counts as newer
     * and CURRENT_VERSION itself does not.
     */
    private static final int CURRENT_VERSION = 1603142346;
    private final PausedExecutorService background = new PausedExecutorService();
    private HttpServer server;
    private LoveMatch activity;

    @Before
    public void pauseBackground() {
        // Makes the update check's AsyncTask wait in the queue until start() runs it.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Stops at once and frees the fixed port for the next test that serves.
            server.stop(0);
        }
    }

    private static String settings(boolean showAd, int version) {
        return "{\"adDialogTitle\":\"Quotes\",\"adDialogMessage\":\"Get quotes\","
                + "\"adDialogOkLabel\":\"Get\",\"adDialogCancelLabel\":\"No\","
                + "\"adRedirectURL\":\"market://details?id=com.torsalia.iloveyou\",\"showAd\":" + showAd + ","
                + "\"appUpdatePlayStoreURL\":\"market://details?id=com.torsalia.love\","
                + "\"appUpdateDialogTitle\":\"Update\",\"appUpdateDialogMessage\":\"New version\","
                + "\"appUpdateDialogOkLabel\":\"Update now\",\"appUpdateDialogCancelLabel\":\"Later\","
                + "\"newAppVersionCode\":" + version + "}";
    }

    /** Hands the controller settings as the update check would store them. */
    private static void setSettings(boolean showAd) {
        // Skips the network: the same JSON the server would send, parsed with Gson, with the
        // current version so no update prompt follows.
        AdManager.controller.ad = new Gson().fromJson(settings(showAd, CURRENT_VERSION), Ad.class);
    }

    /** Serves the settings where the string custom_ad_url points, as the settings server would. */
    private void serve(String json) throws Exception {
        // The port is fixed; create throws a BindException if something else holds it.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18734), 0);
        server.createContext("/settings.json", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // A positive length makes the response fixed-length, sent in full by the write below.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Starts LoveMatch and lets its update check run. */
    private void start() {
        activity = Robolectric.buildActivity(LoveMatch.class).setup().get();
        // Runs the queued update check, including its HTTP fetch, on the test thread; the idle
        // afterwards delivers what it posts to the main thread, such as the update dialog and
        // toast.
        background.runAll();
        shadowOf(getMainLooper()).idle();
    }

    private static AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog stays referenced after dismissal, so a dismissed one is reported as
        // null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the step with System.exit trapped and checks that it asked to exit. */
    private static void assertExits(Runnable step) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, including putting the previous manager back; only
        // checkExit throws, turning System.exit into a SecurityException that assertThrows
        // catches.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, step::run);
        } finally {
            // Restored in finally so a failed assertion never leaves exit blocked for later tests.
            System.setSecurityManager(previous);
        }
    }

    /** Cancelling the dialog shown finishes the activity and exits. */
    private void assertCancellingExits() {
        assertExits(() -> {
            shownDialog().cancel();
            shadowOf(getMainLooper()).idle();
        });
        // Checks the finish still took effect although the exit call threw.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // One above the current version makes the fetched settings count as a newer release.
        serve(settings(true, CURRENT_VERSION + 1));
        start();
        // The fetched ad settings are stored even when an update prompt is shown.
        assertEquals("market://details?id=com.torsalia.iloveyou", AdManager.controller.ad.getAdRedirectURL());
        AlertDialog dialog = shownDialog();
        assertEquals("Update", shadowOf(dialog).getTitle());
        assertEquals("New version", shadowOf(dialog).getMessage());
        assertEquals("New Update available ! Kindly update app", ShadowToast.getTextOfLatestToast());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Later only dismisses; no store page is opened.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The dismissed dialog is shown again so the same instance can be tested for its OK
        // button.
        dialog.show();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // The positive button opens appUpdatePlayStoreURL, not the ad's redirect URL.
        assertEquals("market://details?id=com.torsalia.love", update.getDataString());
    }

    @Test
    public void noUpdateDialogWhenNotNewerOrOffline() throws Exception {
        // Nothing is served yet, so the fetch fails: the ad stays null and no dialog appears.
        start();
        assertNull(AdManager.controller.ad);
        assertNull(shownDialog());

        serve(settings(true, CURRENT_VERSION));
        // A second start builds a new activity and update check; an equal version stores the
        // settings but prompts nothing.
        start();
        assertTrue(AdManager.controller.ad.isShowAd());
        assertNull(shownDialog());
    }

    @Test
    public void backShowsInterstitialThenCustomAd() throws Exception {
        serve(settings(true, CURRENT_VERSION));
        start();
        // Back first shows the interstitial once; isLoaded is still true afterwards.
        activity.onBackPressed();
        InterstitialAd interstitial = LoveMatchTest.interstitial();
        assertEquals(1, interstitial.shown);
        assertTrue(interstitial.isLoaded());

        // The custom ad dialog follows, titled from adDialogTitle.
        AlertDialog ad = shownDialog();
        assertEquals("Quotes", shadowOf(ad).getTitle());
        click(ad, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.torsalia.iloveyou",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void customAdCancelFinishesAndCancellingExits() {
        start();
        // Started offline, so settings are injected after start; showAd true with the quotes app
        // not installed gives the custom ad.
        setSettings(true);
        AdManager.showAd(AdType.CUSTOM);
        // The custom ad's No button finishes the activity without exiting.
        click(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        start();
        setSettings(true);
        AdManager.showAd(AdType.CUSTOM);
        assertCancellingExits();
    }

    @Test
    public void rateDialogWithoutSettingsAdOffOrInstalled() {
        start();
        // With no settings at all the custom slot falls back to the rate dialog.
        AdManager.showAd(AdType.CUSTOM);
        assertEquals("I Love LoveMatch", shadowOf(shownDialog()).getTitle());
        click(shownDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertNull(shownDialog());

        // showAd false also gives the rate dialog.
        setSettings(false);
        AdManager.showAd(AdType.CUSTOM);
        assertEquals("I Love LoveMatch", shadowOf(shownDialog()).getTitle());
        click(shownDialog(), DialogInterface.BUTTON_NEUTRAL);

        // Installing the quotes app that the ad points to also suppresses the custom ad.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.torsalia.iloveyou";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        setSettings(true);
        AdManager.showAd(AdType.CUSTOM);
        AlertDialog rate = shownDialog();
        assertEquals("I Love LoveMatch", shadowOf(rate).getTitle());
        // Rate's positive button opens this app's store page and finishes the activity.
        click(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.torsalia.love",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogExitAndCancellingExit() {
        start();
        AdManager.showAd(AdType.CUSTOM);
        // Rate's negative button both finishes and calls System.exit.
        assertExits(() -> click(shownDialog(), DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());

        start();
        AdManager.showAd(AdType.CUSTOM);
        assertCancellingExits();
    }
}
