/*
 * Shows a finished calculation: onCreate copies the names, description and score string from the
 * starting intent into its views, wires the skip, share and quotes buttons, and starts a
 * PercentTimer that counts the displayed percentage up from zero. The timer and share listener
 * read this activity's public views and fields directly, so percentText must be set before the
 * timer starts. When showAd is set, back and up navigation both request an interstitial first.
 */
package com.torsalia.love;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.braledor.ads.AdManager;
import com.braledor.ads.AdType;
import com.braledor.ads.rate.RateManager;
import com.google.android.gms.ads.AdView;

public class result extends BaseAppCompatActivity {
    public TextView maleView;
    public TextView descriptionView;
    public TextView femaleView;
    public TextView lovePercentView;
    public AdView adView;

    /**
     * Next value shown by the count-up; zeroed in onCreate and advanced by PercentTimer.
     */
    public int percentCounter;
    /**
     * Target score as text; PercentTimer parses it on each tick.
     */
    String percentText;

    Button quotesButton;

    public Animation shakeAnimation;
    public static int count;
    /**
     * Held here so PercentTimer can cancel itself and onDestroy can stop it.
     */
    PercentTimer timer;
    private Toolbar toolbar;
    /**
     * Controls whether back navigation shows an interstitial first; also passed to
     * AdManager.initAds.
     */
    boolean showAd = true;

    @Override
    public void onBackPressed() {
        if (showAd)
            AdManager.showAd(AdType.AD_MOB_INTERSTITIAL);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is shown; its click arrives as android.R.id.home and is routed to
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        shakeAnimation = AnimationUtils.loadAnimation(result.this,
                R.anim.shake);
        count = 0;
        adView = (AdView) findViewById(R.id.adView);
        quotesButton = (Button) findViewById(R.id.openILoveYouQuotes);
        RateManager.setVersion(1603142346, "3.0.0");
        AdManager.initAds(result.this, adView, showAd);
        Button ok = (Button) findViewById(R.id.btnSkip);
        Button share = (Button) findViewById(R.id.btnShare);
        maleView = (TextView) findViewById(R.id.tvMale);
        femaleView = (TextView) findViewById(R.id.tvFemale);
        descriptionView = (TextView) findViewById(R.id.tvDescription);
        lovePercentView = (TextView) findViewById(R.id.lovePersent);

        // Gives the view a starting value before the timer writes "0%".
        lovePercentView.setText("0");

        maleView.setText(getIntent().getStringExtra("male"));
        femaleView.setText(getIntent().getStringExtra("female"));
        descriptionView.setText(getIntent().getStringExtra("description"));
        // The key must match the "persent" extra that LoveMatch sends; the value is the two-digit
        // score after the +5 adjustment.
        percentText = getIntent().getStringExtra("persent");
        percentCounter = 0;

        ok.setOnClickListener(new FinishClickListener(this));
        share.setOnClickListener(new ShareClickListener(this));
        quotesButton.setOnClickListener(new OpenAppClickListener(this));

        try {

            // 50000 ms at one tick per 70 ms allows about 714 ticks; the count-up to a two-digit
            // score needs at most about 100, and PercentTimer cancels once past it.
            timer = new PercentTimer(this, 50000, 70);
            timer.start();

        } catch (Exception e) {

        }
        lovePercentView.clearAnimation();
        lovePercentView.startAnimation(shakeAnimation);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater optionsMenu = getMenuInflater();
        optionsMenu.inflate(R.menu.option_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is released with the screen; the null check skips it if findViewById found
        // none.
        if (adView != null) {
            adView.destroy();
        }
        // The count-up stops with the screen, so the timer no longer holds it.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.rate:
                rateApp();

                return true;

            case R.id.share:

                shareApp();

                return true;

            case R.id.like:
                likeApp();

                return true;

            case R.id.share_on_fb:
                shareOnFacebook();

                return true;

            case R.id.moreapps:
                showMoreApps();

                return true;


            case R.id.feedback:
                sendFeedback();

                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Banner ads are paused while the screen is hidden and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
