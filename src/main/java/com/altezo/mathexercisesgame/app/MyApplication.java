package com.altezo.mathexercisesgame.app;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.a.e;
import com.google.android.gms.a.f;
import com.google.android.gms.a.i;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.helpers.AppUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Holds static handles to the application and its context, available once onCreate has run.
 */
public class MyApplication extends Application {
    private static Context appContext;
    private static MyApplication instance;
    public static final String TAG = MyApplication.class.getSimpleName();
    private i tracker;

    public static Context getAppContext() {
        return appContext;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void trackScreen(String screenName) {
        this.tracker.a(screenName);
        this.tracker.a(new f.d().a());
    }

    public void trackEvent(String category, String action, String label) {
        this.tracker.a(new f.a().a(category).b(action).c(label).a(1L).a());
    }

    public synchronized i getTracker() {
        if (this.tracker == null) {
            // The tracker is built lazily from the global_tracker configuration; synchronization
            // keeps concurrent callers from building two.
            this.tracker = e.a((Context) this).a(R.xml.global_tracker);
        }
        return this.tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Preferences are loaded before the locale is read, since the locale comes from them; a
        // null or empty locale leaves the system locale in place.
        GameConfig.loadPreferences(getApplicationContext());
        String lang = GameConfig.locale;
        if (!(lang == null || lang.isEmpty())) {
            AppUtils.setLocale(getApplicationContext(), lang);
        }
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath).build());
        // Creates the tracker up front so trackScreen and trackEvent never see it null.
        this.tracker = getTracker();
    }
}
