/*
 * Tests of the settings screen. Each test opens it from the home screen, finds a preference row by
 * its visible title and clicks it. It then checks the value stored in the default shared
 * preferences and the effect seen elsewhere in the app. The sound check answers one question of
 * the four-operations exercise correctly and asks the SoundPool shadow whether the success sound
 * played. Settings live in GameConfig statics, so an @After method puts them back for the tests
 * that follow.
 */
package com.altezo.mathexercisesgame.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.altezo.mathexercisesgame.AppTest;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.model.GameState;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The h1000dp height lets the preference list lay out the rows that row() looks for as attached
 * children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppPreferenceActivityTest extends AppTest {

    private static AppPreferenceActivity settings() {
        return open(home(), R.id.imageButtonOpenSettingsActivity, AppPreferenceActivity.class);
    }

    /** The settings list's row whose title is the given text. */
    private static View row(AppPreferenceActivity settings, String title) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.preferenceFrameLayout);
        // Only rows attached as children are searched, so a row scrolled out of view is reported
        // as missing.
        RecyclerView list = fragment.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(android.R.id.title)).getText().toString())) return row;
        }
        // An AssertionError makes a missing row fail the test with its title, rather than with a
        // null pointer.
        throw new AssertionError("no row " + title);
    }

    private static boolean answerPlaysTrueSound() {
        ExerciseHomeActivity exercises = open(home(), R.id.btnOpenExerciseHomeActivity, ExerciseHomeActivity.class);
        click(exercises.findViewById(R.id.btnOpenExerciseFourOperationsActivity));
        // Takes the first item of the dialog that the four-operations button opens.
        pickDialogItem(0);
        ExerciseFourOperationsActivity screen = follow(exercises, ExerciseFourOperationsActivity.class);
        // Lets the work the screen posted at start run before GameState.currentAnswer is read.
        wait(150);
        type(screen, GameState.currentAnswer);
        // soundPool is a static field of the activity read by reflection; its shadow records which
        // raw resources were played.
        SoundPool sounds = ReflectionHelpers.getStaticField(ExerciseFourOperationsActivity.class, "soundPool");
        return shadowOf(sounds).wasResourcePlayed(R.raw.sound_true);
    }

    /** The settings stay in GameConfig's static fields: later tests start from the defaults again. */
    @After
    public void restoreDefaults() {
        // Locale.US also resets the JVM default that choosing a language changes.
        GameConfig.soundEffectsEnabled = true;
        GameConfig.locale = null;
        Locale.setDefault(Locale.US);
    }

    @Test
    public void soundEffectsCanBeTurnedOff() {
        assertTrue(answerPlaysTrueSound());
        click(row(settings(), "Sound effects"));
        // The stored key is "sound_effects" with a default of true, so false proves the click
        // wrote the off state.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("sound_effects", true));
        // The same right answer now plays no success sound, so the activity honours the stored
        // setting.
        assertFalse(answerPlaysTrueSound());
    }

    @Test
    public void choosingALanguageAppliesIt() {
        AppPreferenceActivity settings = settings();
        click(row(settings, "Language"));
        // Position 1 of the language list is expected to be German, as the checks below confirm
        // through both the stored value and the resources.
        pickDialogItem(1);
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(settings).getString("locale", null));
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
        // The row's summary shows the chosen language by its own name.
        assertEquals("Deutsch", ((TextView) row(settings, "Language").findViewById(android.R.id.summary)).getText().toString());
        assertTrue(ShadowToast.showedToast("Language changed. It will affect after reopen the app"));
        // A newly built home screen shows the German label, so the locale reaches activities
        // created after the change.
        assertEquals("Übungen", text(home(), R.id.btnOpenExerciseHomeActivity));
    }

    @Test
    public void aboutShowsTheVersion() {
        AppPreferenceActivity settings = settings();
        click(row(settings, "About"));
        BasicLayoutsActivity about = follow(settings, BasicLayoutsActivity.class);
        assertEquals("About", about.getSupportActionBar().getTitle());
        assertEquals("Version 1.0", text(about, R.id.txtViewAboutVersion));
    }
}
