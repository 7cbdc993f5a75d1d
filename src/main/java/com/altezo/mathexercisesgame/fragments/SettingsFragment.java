package com.altezo.mathexercisesgame.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.e;
import android.widget.Toast;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.activities.BasicLayoutsActivity;
import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.helpers.AppUtils;

import java.util.Locale;

/**
 * Settings screen. It listens for preference changes only while it is resumed.
 */
public class SettingsFragment extends e implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void a(final Bundle savedInstanceState, String s) {
        // Load the preferences from an XML resource
        d(R.xml.preferences);

        // The about entry opens a generic layout activity with the about layout and title.
        // Returning true marks the click as handled.
        a("about").a(new Preference.d() {
            @Override
            public boolean a(Preference preference) {
                Intent i = new Intent(l(), BasicLayoutsActivity.class);
                i.putExtra("layout", R.layout.content_about);
                i.putExtra("activity_title", l().getString(R.string.preference_text_about));
                SettingsFragment.this.a(i);

                return true;
            }
        });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("locale")) {
            // get pref
            ListPreference localePref = (ListPreference) a(key);
            // The fallback is the display name of the default language, used when no locale is
            // stored.
            String localeID = sharedPreferences.getString(key, Locale.getDefault().getDisplayLanguage());
            AppUtils.setLocale(MyApplication.getInstance().getApplicationContext(), localeID);
            Configuration currentLocalConfig = m().getConfiguration();
            Locale currentLocale = currentLocalConfig.locale;
            // The summary is taken from the resource configuration after setLocale, not from the
            // stored value.
            localePref.a(currentLocale.getDisplayName());

            Toast t = Toast.makeText(k(), "Language changed. It will affect after reopen the app", Toast.LENGTH_LONG);
            t.show();

            MyApplication.getInstance().trackEvent("Settings", "SettingLanguage", currentLocale.getDisplayName());
        }

        // This will apply settings with global object
        GameConfig.loadPreferences(l().getApplicationContext());
    }

    @Override
    public void t() {
        super.t();

        // Registered here and unregistered in the pause callback, so changes made while the screen
        // is off are not delivered here.
        a().b().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void u() {
        a().b().unregisterOnSharedPreferenceChangeListener(this);

        super.u();
    }
}
