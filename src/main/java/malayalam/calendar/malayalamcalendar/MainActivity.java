/*
 * Builds the four-tab pager in onCreate and reports page changes to PageChangeListener.
 * maybeShowAd, documented for page changes, requests an interstitial only once AppState's tap
 * counters reach the break and the device is online. A finished load reaches showAdIfLoaded, which
 * asks the user first in a dialog, and resetAdState ends the break by clearing both the flags and
 * the counters. The Malayalam typeface goes into a static field that the tabs read when they build
 * their views, so it must be set before the pager creates them.
 */
package malayalam.calendar.malayalamcalendar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import libs.mjn.prettydialog.PrettyDialog;
import malayalam.calendar.malayalamcalendar.receiever.ConnectivityReceiver;
import malayalam.calendar.malayalamcalendar.util.AppState;

/**
 * The calendar, events, festivals and quote tabs in a pager under a tab strip, with the add-event
 * button, an ad break on page changes, the rate dialog and the leave dialog.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static so that fragments can read it without a reference to the activity; null until the
     * first onCreate.
     */
    static Typeface fontTypeface;

    ViewPager viewPager;
    TabsAdapter pagerAdapter;
    /**
     * Private preferences named after the package; rateApp writes AppState.adKey here.
     */
    SharedPreferences prefs;
    PrettyDialog dialog;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before setContentView and the pager, so every tab built afterwards finds the font
        // already set.
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Malayalam.ttf");
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        // The activity's fragment manager owns the tab fragments; FragmentStatePagerAdapter drops
        // pages that are off screen and keeps only their saved state.
        pagerAdapter = new TabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        SlidingTabLayout tabs = findViewById(R.id.sliding_tabs);
        tabs.setCustomTabColorizer(new TabColorizer(this));
        // setViewPager reads the adapter's count and titles, so it must come after setAdapter.
        tabs.setViewPager(viewPager);
    }

    /** On a page change: loads an interstitial once enough taps are counted, when online. */
    void maybeShowAd() {
        // Three guards: at least AD_BREAK_TAPS counted taps, no request already in flight, and an
        // active network. With four counted taps nothing happens; the fifth lets the next call
        // through.
        if (!AppState.isAdReady() || AppState.adLoading || !ConnectivityReceiver.isConnected()) {
            return;
        }
        // Set before the request so that page changes during loading do not start a second one; it
        // stays true until resetAdState.
        AppState.adLoading = true;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ibanner_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ActivityAdListener(this));
    }

    /**
     * Returns quietly while the load has not finished.
     */
    void showAdIfLoaded() {
        if (!interstitialAd.isLoaded()) {
            return;
        }
        AppState.adShown = true;
        dialog = new PrettyDialog(this);
        dialog.setTitle(getString(R.string.adTitle));
        dialog.setMessage(getString(R.string.loadingAd));
        dialog.setIcon(R.drawable.megaphone, R.color.pdlg_color_green, new NoOpDialogListener(this));
        dialog.addButton("Cancel", R.color.pdlg_color_white, R.color.pdlg_color_gray, new PrettyDialogOkListener(this));
        dialog.addButton(getString(R.string.okay), R.color.pdlg_color_white, R.color.pdlg_color_green,
                new ActivityConfirmListener(this));
        // Neither back nor a touch outside closes the dialog, so it ends only through its two
        // buttons or a dismiss, and a dismiss reaches ActivityDismissListener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new ActivityDismissListener(this));
        dialog.show();
    }

    /**
     * Shows the ad that maybeShowAd loaded; interstitialAd must already be set by then.
     */
    void showInterstitial() {
        interstitialAd.show();
    }

    /** Ends the ad break: taps are counted anew. */
    void resetAdState() {
        // Both resets are needed: clearing the flags alone would leave the counter at or above the
        // break, and the next page change would start loading again at once.
        AppState.resetAdFlags();
        AppState.refreshState();
    }

    void showRateDialog() {
        // The positive Rate button goes to ExitDialogListener and the negative More apps button
        // goes to SaveDoneListener, each of them given this activity.
        new MaterialDialog.Builder(this)
                .title("Do you like " + getString(R.string.app_name) + "? Rate us")
                .positiveText("Rate")
                .negativeText("More apps")
                .onPositive(new ExitDialogListener(this))
                .onNegative(new SaveDoneListener(this))
                .build()
                .show();
    }

    /** Opens this package's store page; the rate dialog then stops coming. */
    void rateApp() {
        // Saved with apply, which writes in the background, before the activity leaves for the
        // store.
        prefs.edit().putBoolean(AppState.adKey, true).apply();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    void openDeveloperPage() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_page))));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so pressing back by itself only shows this question.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ExitConfirmListener(this))
                .setNegativeButton("No", new DialogCancelListener(this))
                .show();
    }

    /** The four tabs, each made anew on notifyDataSetChanged so that it shows the current selection. */
    static class TabsAdapter extends FragmentStatePagerAdapter {
        /**
         * The titles fix both the tab count and the page titles; getItem must keep a case for each
         * index below their length.
         */
        private static final String[] TITLES = {"Calendar", "Events", "Festivals", "Quote"};

        TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 3, and any other index, falls to the default and gets a QuoteFragment.
            switch (position) {
                case 0:
                    return new CalendarFragment();
                case 1:
                    return new EventsFragment();
                case 2:
                    return new FestivalFragment();
                default:
                    return new QuoteFragment();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An index at or beyond TITLES.length throws ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Because every object reports POSITION_NONE, notifyDataSetChanged drops and recreates
            // all pages rather than keeping existing ones, so a change to AppState shows only
            // after that call.
            return POSITION_NONE;
        }
    }
}
