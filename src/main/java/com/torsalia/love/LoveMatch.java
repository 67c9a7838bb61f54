/*
 * Computes a name-compatibility score and opens the result screen with it. onCreate binds the
 * views and stores the two name fields and the result view in static fields, which the clear, love
 * and swap listeners reach through the activity they hold, so calculateLove needs onCreate to have
 * run. calculateLove counts repeated letters across male name, "loves" and female name, then folds
 * the digit string held in resultView until two digits remain. It then adjusts the score, picks a
 * description and passes everything to result as intent extras. The other methods route menu items
 * to inherited helpers and keep the banner in step with the lifecycle.
 */
package com.torsalia.love;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braledor.ads.AdManager;
import com.braledor.ads.AdType;
import com.braledor.ads.rate.RateManager;
import com.google.android.gms.ads.AdView;

public class LoveMatch extends BaseAppCompatActivity {

    public TextView descriptionView;
    /**
     * Lower-cased, trimmed names saved by calculateLove and sent as the male and female extras.
     */
    public String maleName, femaleName;
    /**
     * Final score text, taken from resultView after the adjustment.
     */
    public String percent;
    public AdView adView;
    /**
     * Static so the listeners can read it as match.maleInput; reassigned on every onCreate.
     */
    static EditText maleInput;
    static EditText femaleInput;
    /**
     * Doubles as the working buffer of calculateLove: the digit string lives in its text and is
     * read back with length() and getText().
     */
    public static TextView resultView;
    /**
     * Set by calculateLove from the final score and sent as the description extra.
     */
    String description = "";
    private Toolbar toolbar;
    /**
     * Passed to AdManager.initAds and checked in onBackPressed before showing an interstitial.
     */
    boolean showInterstitial = true;
    private Button clearButton;
    private Button loveButton;
    private Button swapButton;
    protected static final String tag = null;

    // copies the array into a new one of the given length, keeping the leading elements
    private static Object resizeArray(Object oldArray, int newSize) {
        // getLength and getComponentType work for any array type, and the new array keeps the old
        // element type so callers can cast the result back to String[].
        int oldSize = java.lang.reflect.Array.getLength(oldArray);
        Class elementType = oldArray.getClass().getComponentType();
        Object newArray = java.lang.reflect.Array.newInstance(
                elementType, newSize);
        // Only the overlapping prefix is copied: shrinking 5 elements to 3 keeps indexes 0 to 2,
        // and growing leaves the new slots null.
        int preserveLength = Math.min(oldSize, newSize);
        if (preserveLength > 0)
            System.arraycopy(oldArray, 0, newArray, 0, preserveLength);
        return newArray;
    }

    /**
     * Runs only when both trimmed names are non-empty; otherwise it shows a toast asking for the
     * missing name, checking the first field first. Any exception inside the calculation is caught
     * and ends it silently, so the result screen opens only after a completed run.
     */
    public void calculateLove() {

        // The view is emptied first because it will hold the intermediate digits.
        resultView.setText("");
        String maleString = maleInput.getText().toString().toLowerCase()
                .trim(); // male name
        String femaleString = femaleInput.getText().toString().toLowerCase()
                .trim(); // female name

        // The stored names are lower-cased and trimmed, which is how they appear on the result
        // screen.
        maleName = maleInput.getText().toString().toLowerCase().trim(); // male name
        femaleName = femaleInput.getText().toString().toLowerCase().trim(); // female name

        if (maleInput.getText().toString().trim().length() != 0 && femaleInput.getText().toString().trim().length() != 0) {

            // Room for every letter of both names plus the five letters of "loves"; for example
            // "ab" and "cd" need 9 slots.
            String[] letters = new String[(((maleInput.getText().toString()
                    .trim().length()) + (femaleInput.getText().toString()
                    .trim().length())) + 5)];
            String[] firstNum = {};
            String[] secondNum = {};
            String[] wenceToCount = {};
            int indexCount = 0;
            String male_Name_List = "";
            int maleNameLength = maleString.length();
            int femaleNameLength = femaleString.length();
            try {
                // Male letters fill slots 0 to maleNameLength-1; afterwards indexCount equals
                // maleNameLength, which the next loops use as their offset.
                for (indexCount = 0; indexCount <= maleNameLength
                        - 1; indexCount++) {
                    letters[indexCount] = maleString.substring(indexCount,
                            (indexCount + 1));
                    male_Name_List = male_Name_List + letters[indexCount];
                }
                // The five letters of "loves" sit right after the male name, at indexCount to
                // indexCount+4.
                for (int ii = 0; ii <= 4; ii++) {
                    letters[indexCount + ii] = "loves".toString().substring(ii,
                            (ii + 1));
                }

                // Female letters start after "loves", at offset maleNameLength + 5.
                for (int ii = 0; ii <= femaleNameLength - 1; ii++) {
                    letters[indexCount + 5 + ii] = femaleString.substring(ii,
                            (ii + 1));
                }
                resultView.setText("");
                String number = "";

                // Counts each distinct letter in order of first appearance: later copies are
                // replaced by the marker "@" so they are not counted again, and each count is
                // appended as decimal text. For a b l o v e s c d every letter is unique, giving
                // "111111111"; a count of 12 would add two digits.
                for (int i = 0; i <= letters.length - 1; i++) {
                    if (letters[i] != "@") {
                        String letter = letters[i];
                        int count = 1;
                        for (int j = (i + 1), n = letters.length - 1; j <= n; j++) {
                            if (letters[j].equals(letter) && !letters[j].equals("@")) {
                                count++;
                                letters[j] = "@";
                            }

                        }
                        letters[i] = "@";
                        number = number + String.valueOf(count);
                        // The same digits are also appended to resultView, whose text the folding
                        // below works on.
                        resultView.setText(resultView.getText()
                                + String.valueOf(count));

                    }
                }
                wenceToCount = new String[10 * 10];
                // fold the digit string: add the outer digit pairs until two digits remain
                while (resultView.length() != 2) {
                    // Even length: the text splits into two halves of len/2 digits each.
                    if (resultView.length() % 2 == 0) {
                        firstNum = (String[]) resizeArray(firstNum,
                                resultView.length() / 2);
                        // secondNum gets fresh len/2 slots; each slot is overwritten from the text
                        // below, so the contents of the source array do not matter.
                        secondNum = (String[]) resizeArray(wenceToCount,
                                resultView.length() / 2);
                        indexCount = 0;
                        // After this loop indexCount equals firstNum.length, the start of the
                        // second half.
                        for (indexCount = 0; indexCount <= firstNum.length - 1; indexCount++) {
                            firstNum[indexCount] = resultView.getText()
                                    .toString()
                                    .substring(indexCount, (indexCount + 1));
                        }
                        for (int i = 0; i <= secondNum.length - 1; i++) {
                            secondNum[i] = resultView
                                    .getText()
                                    .toString()
                                    .substring(i + indexCount,
                                            (i + indexCount + 1));
                        }
                        wenceToCount = (String[]) resizeArray(wenceToCount,
                                resultView.length() - 1);
                        // The digits are already copied into the arrays, so the view can be
                        // emptied and rebuilt from the pair sums.
                        resultView.setText("");
                        int count = 0;

                        // Pairs the i-th digit from the front with the i-th from the back by
                        // reading secondNum in reverse; "1234" gives 1+4=5 and 2+3=5, so "55". A
                        // sum of 10 or more appends two digits, so the text shrinks by less than
                        // half.
                        for (int sw = 0, n = (secondNum.length - 1); sw <= firstNum.length - 1; sw++) {
                            if (sw <= secondNum.length - 1) {

                                int matrixNumber = Integer
                                        .valueOf(firstNum[sw])
                                        + Integer.valueOf(secondNum[n - sw]);
                                resultView.setText(resultView.getText()
                                        + String.valueOf(matrixNumber));
                                if (matrixNumber >= 10) {
                                    wenceToCount[0] = String
                                            .valueOf(matrixNumber)
                                            .substring(0, 1);
                                    wenceToCount[1] = String
                                            .valueOf(matrixNumber).substring(1,
                                                    1);
                                    count++;
                                } else
                                    wenceToCount[0] = String
                                            .valueOf(matrixNumber);
                                count++;
                            } else {

                                int matrixNumber = Integer.valueOf(firstNum[sw]);
                                resultView.setText(resultView.getText()
                                        + String.valueOf(matrixNumber));
                                if (matrixNumber >= 10) {
                                    wenceToCount[0] = String
                                            .valueOf(matrixNumber)
                                            .substring(0, 1);
                                    wenceToCount[1] = String
                                            .valueOf(matrixNumber).substring(1,
                                                    2);
                                    count++;
                                } else
                                    wenceToCount[0] = String
                                            .valueOf(matrixNumber);
                                count++;
                            }
                        }
                    } else {
                        // Odd length: firstNum takes the front (len-1)/2 digits plus the middle
                        // one, secondNum the rest; for "22221" that is "222" and "21".
                        firstNum = (String[]) resizeArray(
                                firstNum,
                                Math.round((resultView.length() - 1) / 2) + 1);
                        secondNum = (String[]) resizeArray(wenceToCount,
                                Math.round((resultView.length() - 1) / 2));
                        indexCount = 0;
                        for (indexCount = 0; indexCount <= firstNum.length - 1; indexCount++) {
                            firstNum[indexCount] = resultView.getText()
                                    .toString()
                                    .substring(indexCount, (indexCount + 1));
                        }
                        for (int i = 0; i <= secondNum.length - 1; i++) {
                            secondNum[i] = resultView
                                    .getText()
                                    .toString()
                                    .substring(i + indexCount,
                                            (i + indexCount + 1));
                        }

                        wenceToCount = (String[]) resizeArray(wenceToCount,
                                resultView.length() - 1);
                        resultView.setText("");
                        int count = 0;

                        // Sums pairs as in the even case, and the middle digit, left without a
                        // partner, is appended unchanged. "22221" gives 2+1=3, 2+2=4 and the
                        // middle 2, so "342"; "342" then gives 3+2=5 and the middle 4, so "54".
                        for (int sw = 0, ln = (secondNum.length - 1); sw <= firstNum.length - 1; sw++) {
                            if (sw <= secondNum.length - 1) {
                                int matrixNumber = Integer
                                        .valueOf(firstNum[sw])
                                        + Integer.valueOf(secondNum[ln - sw]);
                                resultView.setText(resultView.getText()
                                        + String.valueOf(matrixNumber));
                                if (matrixNumber >= 10) {
                                    wenceToCount[0] = String
                                            .valueOf(matrixNumber)
                                            .substring(0, 1);
                                    wenceToCount[1] = String
                                            .valueOf(matrixNumber).substring(1,
                                                    1);
                                    count++;
                                } else
                                    wenceToCount[0] = String
                                            .valueOf(matrixNumber);
                                count++;
                            } else {

                                // Middle digit of an odd-length text, the last element of
                                // firstNum.
                                int matrixNumber = Integer.valueOf(firstNum[sw]);
                                resultView.setText(resultView.getText()
                                        + String.valueOf(matrixNumber));
                                if (matrixNumber >= 10) {
                                    wenceToCount[0] = String
                                            .valueOf(matrixNumber)
                                            .substring(0, 1);
                                    wenceToCount[1] = String
                                            .valueOf(matrixNumber).substring(1,
                                                    2);
                                    count++;
                                } else
                                    wenceToCount[0] = String
                                            .valueOf(matrixNumber);
                                count++;
                            }
                        }

                    }

                }
                // The two remaining digits become the score; for "ab" and "cd", "111111111" folds
                // to "22221", then "342", then "54".
                int score = Integer.valueOf((String) resultView.getText());

                // Scores from 10 to 90 get 5 added, so 54 shows as 59 and 90 as 95; 91 to 99 stay
                // as they are.
                if (score >= 10 && score <= 90) {
                    resultView.setText(String.valueOf(score + 5));

                }
                // percent is taken after the +5, so the result screen and the description use the
                // same score. Example: 45 becomes 50, which is sent and picks the description.
                percent = (String) resultView.getText();
                // Bands: 90 and above is Eros, 70 to 89 Philos, anything lower Agape; 59 picks
                // Agape.
                if (Integer.valueOf((String) resultView.getText()) >= 90) {
                    description = "Eros Love - It occurs in the first stages of a man-woman romantic relationship.";
                } else if (Integer.valueOf((String) resultView.getText()) >= 70
                        && Integer.valueOf((String) resultView.getText()) < 90) {
                    description = "Philos Love - It is a love based on friendship between two people.";
                } else
                    description = "Agape Love - It is a love that is totally selfless, Also called Unconditional love.";

                // All four values travel as strings, and result reads them with getStringExtra
                // under these same keys.
                Intent in = new Intent(LoveMatch.this, result.class);
                in.putExtra("description", description);
                in.putExtra("male", maleName); // Male Name
                in.putExtra("female", femaleName); // Female Name
                in.putExtra("persent", percent); // Percent
                startActivity(in);

            } catch (Exception e) {

            }
        } else if (maleInput.getText().toString().trim().length() == 0)
            Toast.makeText(getApplicationContext(), "Enter Your Name",
                    Toast.LENGTH_LONG).show();
        else
            Toast.makeText(getApplicationContext(),
                    "Enter Your Partner's Name", Toast.LENGTH_LONG).show();

    }

    /**
     * Requests an interstitial when enabled, then a custom ad; the activity finishes here only if
     * the custom ad call throws, otherwise the screen stays open after this back press.
     */
    @Override
    public void onBackPressed() {
        if(showInterstitial){
            AdManager.showAd(AdType.AD_MOB_INTERSTITIAL);
        }
        try {
            AdManager.showAd(AdType.CUSTOM);
        } catch (Exception e) {
            finish();
        }

    }

    /**
     * Ads are initialised with the banner view before the inputs and buttons are looked up and
     * given their listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);


        adView = (AdView) findViewById(R.id.adView);

        RateManager.setVersion(1603142346, "3.0.0");
        AdManager.initAds(LoveMatch.this,adView,showInterstitial);
        maleInput = (EditText) findViewById(R.id.eTxtDemo);
        femaleInput = (EditText) findViewById(R.id.eTxtDemo1);
        clearButton = (Button) findViewById(R.id.btnClear);
        loveButton = (Button) findViewById(R.id.btnLove);
        swapButton = (Button) findViewById(R.id.btnSwap);
        // Drawable alpha runs from 0 to 255, so 130 makes each button background roughly half
        // transparent.
        clearButton.getBackground().setAlpha(130);
        loveButton.getBackground().setAlpha(130);
        swapButton.getBackground().setAlpha(130);

        resultView = (TextView) findViewById(R.id.tvLove);
        descriptionView = (TextView) findViewById(R.id.tvDescription);
        // Each listener keeps a reference to this activity and calls back into it or into its
        // static fields.
        clearButton.setOnClickListener(new ClearClickListener(this));
        loveButton.setOnClickListener(new LoveClickListener(this));
        swapButton.setOnClickListener(new SwapClickListener(this));
    }


    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater optionsMenu = getMenuInflater();
        optionsMenu.inflate(R.menu.option_menu, menu);
        return true;
    }

    /**
     * The banner is destroyed before the superclass teardown; the null check skips it if
     * findViewById returned nothing.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each known item calls an inherited helper and reports the event as handled; other ids go to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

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

    /**
     * Pauses the banner before the superclass pause; onResume resumes it after the superclass
     * call.
     */
    @Override
    public void onPause() {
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
