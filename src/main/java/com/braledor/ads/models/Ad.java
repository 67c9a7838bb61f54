/*
 * Plain data holder that Gson fills from the JSON record by field name. It has no setters and no
 * constructor, so any key missing from the JSON leaves its field at the Java default of null,
 * false or 0. One group of fields describes the custom ad dialog and its redirect URL; the other
 * describes the update dialog and the version code that triggers it.
 */
package com.braledor.ads.models;

public class Ad {


    String adDialogTitle;

    String adDialogMessage;

    String adDialogOkLabel;

    String adDialogCancelLabel;
    String adRedirectURL;

    /**
     * When the key is missing this stays false, and AdController.showAd then shows the rate
     * dialog.
     */
    boolean showAd;

    String appUpdatePlayStoreURL;

    String appUpdateDialogTitle;

    String appUpdateDialogMessage;

    String appUpdateDialogOkLabel;

    String appUpdateDialogCancelLabel;

    int newAppVersionCode;

    /**
     * Widens the stored int to double, so a comparison with an int version code gives the same
     * result.
     */
    public double getNewAppVersionCode() {
        return newAppVersionCode;
    }

    public String getAdDialogTitle() {
        return adDialogTitle;
    }

    public String getAdDialogMessage() {
        return adDialogMessage;
    }

    public String getAdDialogOkLabel() {
        return adDialogOkLabel;
    }

    public String getAdDialogCancelLabel() {
        return adDialogCancelLabel;
    }

    public String getAdRedirectURL() {
        return adRedirectURL;
    }

    public String getAppUpdateDialogTitle() {
        return appUpdateDialogTitle;
    }

    public String getAppUpdateDialogMessage() {
        return appUpdateDialogMessage;
    }

    public String getAppUpdateDialogOkLabel() {
        return appUpdateDialogOkLabel;
    }

    public String getAppUpdateDialogCancelLabel() {
        return appUpdateDialogCancelLabel;
    }

    public String getAppUpdatePlayStoreURL() {
        return appUpdatePlayStoreURL;
    }



    public boolean isShowAd() {
        return showAd;
    }


}
