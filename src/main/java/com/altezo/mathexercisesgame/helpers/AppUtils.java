/*
 * Static helpers for JSON objects kept as strings in the default shared preferences, for the app's
 * locale and for the status bar colour.
 */
package com.altezo.mathexercisesgame.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Window;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class AppUtils {

    /**
     * Returns the JSON object stored under key in the default shared preferences, or an empty one
     * when nothing readable is stored.
     */
    public static JSONObject loadPrefsJson(Context context, String key) {
        // A missing key reads as an empty object, and unparsable text also gives an empty object
        // instead of an exception.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "{}");
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void savePrefsJson(Context context, String key, JSONObject json) {
        // apply writes in the background without reporting failure.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, json.toString()).apply();
    }

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // Changes both the JVM default locale and the configuration of this context's resources.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void setStatusBarColor(Context context, Window window, int color) {
        // The status bar colour can only be set from API 21; older devices keep theirs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }
}
