/*
 * Tests of the home screen: its buttons show and open the expected screens, and its ad container
 * holds two banner views. The rate button opens a dialog whose positive button starts the store
 * link when an app resolves it and the web link otherwise. The share button starts a chooser
 * around a plain-text share intent. Resolution of the rate link is staged by registering fake
 * activities and intent filters with the package manager shadow.
 */
package com.altezo.mathexercisesgame.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.altezo.mathexercisesgame.AppTest;
import com.altezo.mathexercisesgame.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startShowsHomeScreen() {
        MainActivity activity = home();
        // The printed labels give a readable listing of the home screen; no assertion depends on
        // them.
        System.out.println("Home screen of " + activity.getString(R.string.app_name) + ":");
        int[] buttons = {R.id.btnOpenMultiplicationTableActivity, R.id.btnOpenExerciseHomeActivity,
                R.id.btnOpenGameActivity, R.id.btnRateApp, R.id.btnShareApp};
        for (int id : buttons) {
            Button button = (Button) activity.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            System.out.println("  [" + button.getText() + "]");
        }
        View settings = activity.findViewById(R.id.imageButtonOpenSettingsActivity);
        assertEquals(View.VISIBLE, settings.getVisibility());
        System.out.println("  (settings icon: " + settings.getContentDescription() + ")");

        // Each open consumes the started intent it checks, so the four checks on the same activity
        // do not see one another's intents.
        open(activity, R.id.btnOpenMultiplicationTableActivity, MultiplicationTableActivity.class);
        open(activity, R.id.btnOpenExerciseHomeActivity, ExerciseHomeActivity.class);
        open(activity, R.id.btnOpenGameActivity, GameHomeActivity.class);
        open(activity, R.id.imageButtonOpenSettingsActivity, AppPreferenceActivity.class);
    }

    @Test
    public void screensShowBothBanners() {
        MainActivity activity = home();
        ViewGroup ads = (ViewGroup) activity.findViewById(R.id.relativeLayoutAdsContainer);
        assertTrue(ads.findViewById(R.id.adView) instanceof AdView);
        boolean facebook = false;
        for (int i = 0; i < ads.getChildCount(); i++) {
            // Any child that is the other ad library's AdView counts, next to the one found by id.
            facebook |= ads.getChildAt(i) instanceof com.facebook.ads.AdView;
        }
        assertTrue(facebook);
    }

    @Test
    public void rateNowOpensTheStoreAppOrElseTheWebLink() {
        String web = "https://play.google.com/store/apps/details?id=com.altezo.mathexercisesgame";
        // With checkActivities on, starting an intent that no activity resolves throws, so the app
        // must fall back to a link that does resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter browsers = new IntentFilter(Intent.ACTION_VIEW);
        browsers.addDataScheme("https");
        browsers.addCategory(Intent.CATEGORY_DEFAULT);
        // A fake browser handles https views, so only the web link resolves at first.
        ComponentName browser = new ComponentName("a.browser", "a.browser.Browse");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, browsers);

        MainActivity activity = home();
        click(activity.findViewById(R.id.btnRateApp));
        assertEquals(activity.getString(R.string.word_rate_app_dialog_message),
                ((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        clickDialogButton(POSITIVE);
        // With no store app registered, the web link is the intent that gets started.
        assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());

        IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
        store.addDataScheme("market");
        store.addCategory(Intent.CATEGORY_DEFAULT);
        // Once a fake store app handles market links, the same click starts the market link
        // instead.
        ComponentName market = new ComponentName("a.store", "a.store.Details");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(market);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(market, store);
        click(activity.findViewById(R.id.btnRateApp));
        clickDialogButton(POSITIVE);
        assertEquals("market://details?id=com.altezo.mathexercisesgame",
                shadowOf(activity).getNextStartedActivity().getDataString());

        click(activity.findViewById(R.id.btnRateApp));
        clickDialogButton(NEGATIVE);
        // Negative dismisses the dialog and starts nothing.
        assertFalse(dialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheWebLinkAsPlainText() {
        MainActivity activity = home();
        click(activity.findViewById(R.id.btnShareApp));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.altezo.mathexercisesgame",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
