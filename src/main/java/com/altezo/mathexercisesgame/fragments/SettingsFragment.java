/*
 * Shows the preference screen defined in R.xml.preferences and reacts to changes in its shared
 * preferences. The "about" entry opens BasicLayoutsActivity, passing the about layout and a title
 * as extras. While the fragment is resumed it listens for preference changes. A "locale" change
 * applies the new locale, updates that entry's summary, shows a toast and tracks an event, and
 * every change reloads GameConfig from the preferences.
 */
package com.altezo.mathexercisesgame.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.Toast;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.activities.BasicLayoutsActivity;
import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.helpers.AppUtils;

import java.util.Locale;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, String s) {
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.preferences);

        // The XML must contain an "about" key, because the result of findPreference is used
        // without a null check. Returning true marks the click as handled.
        findPreference("about").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent i = new Intent(getActivity(), BasicLayoutsActivity.class);
                // The layout resource id and the localized title travel as the "layout" and
                // "activity_title" extras.
                i.putExtra("layout", R.layout.content_about);
                i.putExtra("activity_title", getActivity().getString(R.string.preference_text_about));
                SettingsFragment.this.startActivity(i);

                return true;
            }
        });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("locale")) {
            // get pref
            ListPreference localePref = (ListPreference) findPreference(key);
            // When no value is stored, the fallback is the display-language name of the default
            // locale.
            String localeID = sharedPreferences.getString(key, Locale.getDefault().getDisplayLanguage());
            AppUtils.setLocale(MyApplication.getInstance().getApplicationContext(), localeID);
            // The summary is taken from this fragment's resources configuration after setLocale
            // has run.
            Configuration currentLocalConfig = getResources().getConfiguration();
            Locale currentLocale = currentLocalConfig.locale;
            localePref.setSummary(currentLocale.getDisplayName());

            Toast t = Toast.makeText(getContext(), "Language changed. It will affect after reopen the app", Toast.LENGTH_LONG);
            t.show();

            MyApplication.getInstance().trackEvent("Settings", "SettingLanguage", currentLocale.getDisplayName());
        }

        // This will apply settings with global object
        GameConfig.loadPreferences(getActivity().getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause means changes are received only while the
        // fragment is resumed.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, so no change callback arrives once pausing
        // has begun.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);

        super.onPause();
    }
}
