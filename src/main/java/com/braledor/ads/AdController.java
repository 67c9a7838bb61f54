/*
 * Drives one activity's ads. It loads AdMob banner and interstitial ads with a request that marks
 * the emulator and fixed test devices, and it shows either an interstitial or a custom dialog
 * built from a JSON record fetched over the network. UpdateCheckTask fetches that record off the
 * main thread through fetchAd and stores it in the ad field, which showAd later reads for the
 * custom case. The banner view and the interstitial must be supplied through attachBanner and
 * loadInterstitial first, since loadAd skips a null view or interstitial.
 */
package com.braledor.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.braledor.ads.models.Ad;
import com.braledor.ads.rate.RateManager;
import com.braledor.resources.AppResources;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class AdController {
    /**
     * Context for system services, resources, dialogs and finish; the listeners and
     * UpdateCheckTask also read it.
     */
    Activity activity;

    /**
     * Set by attachBanner; while it is null, banner loads are skipped.
     */
    AdView bannerView;

    private InterstitialAd interstitial;

    /**
     * Last fetched record, written by UpdateCheckTask.showUpdateDialog through
     * AdManager.controller; it is null until then and after a failed fetch.
     */
    Ad ad;

    public AdController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Blocks on network I/O, so it runs from UpdateCheckTask.doInBackground; it returns null when
     * no network is connected and when opening, reading or parsing fails, because exceptions are
     * logged and fall through to the final return.
     */
    final Ad fetchAd() {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no active network, so the null check must
        // come first or the later calls would throw.
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            BufferedReader rd = null;
            try {
                URL url = new URL(activity.getString(AppResources.custom_ad_url));
                StringBuilder sb = new StringBuilder();
                rd = new BufferedReader(new InputStreamReader(url.openStream()));
                String line;
                // readLine strips line breaks and the lines are joined without them, which JSON
                // parsing tolerates.
                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }
                // Gson matches JSON keys to Ad's field names exactly, so keys such as
                // adRedirectURL and newAppVersionCode must be spelled the same.
                return new Gson().fromJson(sb.toString(), Ad.class);
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            } finally {
                // The reader and the network stream are released even when the read fails.
                try {
                    if (rd != null)
                        rd.close();
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
            }
        }
        return null;
    }

    public void checkForUpdate() {
        new UpdateCheckTask(this).execute();
    }

    /**
     * Every request registers the emulator and each id from TestDeviceIds as a test device; a type
     * whose ad object is null, or any other type such as CUSTOM, loads nothing.
     */
    public void loadAd(AdType adType) {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        for (String testDeviceId : TestDeviceIds.getTestDeviceIds()) {
            builder.addTestDevice(testDeviceId);
        }
        if (adType == AdType.AD_MOB_BANNER) {
            if (bannerView != null)
                bannerView.loadAd(builder.build());
        } else if (adType == AdType.AD_MOB_INTERSTITIAL) {
            if (interstitial != null)
                interstitial.loadAd(builder.build());
        }
    }

    public void attachBanner(AdView bannerView) {
        this.bannerView = bannerView;
        loadAd(AdType.AD_MOB_BANNER);
    }

    /**
     * Builds a new interstitial on each call, replacing any earlier one, and starts its first
     * load.
     */
    public void loadInterstitial() {
        interstitial = new InterstitialAd(activity);
        interstitial
                .setAdUnitId(activity.getResources().getString(AppResources.interstitial_ad_unit_id));

        loadAd(AdType.AD_MOB_INTERSTITIAL);
    }

    public void showAd(AdType adType) {
        if (adType == AdType.AD_MOB_INTERSTITIAL) {
            // A new load is requested in both branches: after showing, so the next ad can be
            // ready, and otherwise, so a later call may find one loaded.
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
                loadAd(AdType.AD_MOB_INTERSTITIAL);
            } else {
                loadAd(AdType.AD_MOB_INTERSTITIAL);
            }
        } else if (adType == AdType.CUSTOM) {
            try {
                // With no fetched record, or with showAd false in it, the rate dialog is shown
                // instead of the custom ad.
                if (ad != null && ad.isShowAd()) {
                    // the package name follows the first 20 characters of the redirect URL
                    String packageName =
                            ad.getAdRedirectURL().substring(20, ad.getAdRedirectURL().length());
                    // When the package named by the redirect URL is already installed, the rate
                    // dialog replaces the ad.
                    if (RateManager.isPackageInstalled(packageName, activity)) {
                        RateManager.showRateDialog(activity);
                    } else {
                        // The dialog uses the activity of AdManager's current controller; this is
                        // the same activity when this controller was created by initAds.
                        AlertDialog.Builder builder = new AlertDialog.Builder(AdManager.controller.activity);
                        builder.setMessage(ad.getAdDialogMessage())
                                .setCancelable(true)
                                .setTitle(ad.getAdDialogTitle())
                                .setPositiveButton(ad.getAdDialogOkLabel(),
                                        new AdPositiveOnClickListener(this))
                                .setOnCancelListener(new FinishOnCancelListener(this))
                                .setNegativeButton(ad.getAdDialogCancelLabel(), new FinishOnClickListener(this));
                        builder.create().show();
                    }
                } else {
                    RateManager.showRateDialog(activity);
                }
            } catch (Exception e) {
                // Any exception in the custom branch, such as a null redirect URL or one shorter
                // than 20 characters making substring throw, finishes the activity and ends the
                // process.
                activity.finish();
                System.exit(0);
            }
        }
    }

}
