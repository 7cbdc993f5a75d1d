/*
 * Sets up process-wide state when the app starts and wraps a Google Analytics tracker for screen
 * and event hits. onCreate stores the instance and context for static access, loads saved
 * preferences and applies a saved language. It then builds the game's data in GameConfig, sets the
 * default font attribute and creates the tracker, which the tracking methods use directly.
 */
package com.altezo.mathexercisesgame.app;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.helpers.AppUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends Application {
    private static Context appContext;
    private static MyApplication instance;
    public static final String TAG = MyApplication.class.getSimpleName();
    private Tracker tracker;

    public static Context getAppContext() {
        return appContext;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void trackScreen(String screenName) {
        this.tracker.setScreenName(screenName);
        this.tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Every event carries the value 1 along with its category, action and label.
     */
    public void trackEvent(String category, String action, String label) {
        this.tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(1L).build());
    }

    /**
     * Creates the tracker from the global_tracker XML config on the first call and returns the
     * same one afterwards.
     */
    public synchronized Tracker getTracker() {
        if (this.tracker == null) {
            this.tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return this.tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Preferences load before GameConfig.locale is read; a null or empty locale skips
        // setLocale.
        GameConfig.loadPreferences(getApplicationContext());
        String lang = GameConfig.locale;
        if (!(lang == null || lang.isEmpty())) {
            AppUtils.setLocale(getApplicationContext(), lang);
        }
        // The game's templates, modes and levels; initLevels reads the templates.
        GameConfig.initExpressionTemplates();
        GameConfig.initExerciseTypes();
        GameConfig.initLevels();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath).build());
        this.tracker = getTracker();
    }
}
