/*
 * Keeps the app's version in static fields and builds the rate dialog, whose buttons open the
 * store page, close the dialog or exit the app. The app must call setVersion for
 * currentVersionCode to hold anything but 0; UpdateCheckTask compares against that value.
 * isPackageInstalled lets AdController skip an ad for an app that is already present.
 */
package com.braledor.ads.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.braledor.resources.AppResources;

public class RateManager {

    public static int currentVersionCode;
    public static String currentVersionName;

    public static void setVersion(int versionCode, String versionName) {
        currentVersionCode = versionCode;
        currentVersionName = versionName;
    }

    public static void showRateDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Cancelling the dialog runs ExitOnCancelListener, which exits the process, while the
        // neutral Cancel button only dismisses it.
        builder.setMessage("Please give your valuable feedback.")
                .setTitle("I Love "
                        + activity.getResources().getString(
                        AppResources.app_name))
                .setCancelable(true)
                .setPositiveButton("Rate app",
                        new RateOnClickListener(activity))
                .setNeutralButton("Cancel", new DismissOnClickListener())
                .setOnCancelListener(new ExitOnCancelListener(activity))
                .setNegativeButton("Exit", new ExitOnClickListener(activity));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package; that exception and any
     * other count as not installed.
     */
    public static boolean isPackageInstalled(String packagename, Activity activity) {
        PackageManager pm = activity.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        } catch (Exception ex) {
            installed = false;
        }
        return installed;
    }

}
