/*
 * Gives both screens the six actions their toolbar menus call, each building one intent for
 * startActivity; Android throws ActivityNotFoundException when no installed app handles one, and
 * nothing here catches it.
 */
package com.torsalia.love;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.braledor.resources.AppResources;

/**
 * Holds the options menu's actions for both screens; each starts one intent.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.torsalia.love";

    public void rateApp() {
        // The rate link comes from a string resource, so it can differ from STORE_LINK, which the
        // share texts use.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(AppResources.rate_app_url))));
    }

    public void shareApp() {
        // ACTION_SEND carries no data URI; the link travels only inside the EXTRA_TEXT message.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "LoveMatch");
        share.putExtra(Intent.EXTRA_TEXT, "Find your LoveMatch @ " + STORE_LINK);
        startActivity(share);
    }

    public void likeApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/torsalia")));
    }

    public void shareOnFacebook() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + STORE_LINK)));
    }

    public void showMoreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Torsalia")));
    }

    public void sendFeedback() {
        // The bare mailto: URI names no recipient and limits SENDTO to mail apps.
        Intent feedback = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        feedback.putExtra(Intent.EXTRA_SUBJECT, "LoveMatch Feedback");
        startActivity(feedback);
    }
}
