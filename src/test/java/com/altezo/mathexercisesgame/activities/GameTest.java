/*
 * Tests of game mode: the home screen opens a game menu whose three mode buttons each open a
 * 36-level grid. The grid unlocks levels up to the saved level of that mode, which is kept as JSON
 * in preferences under "user_levels", keyed by mode code. playRound answers the 15 questions of a
 * multiple-choice round by clicking option views from the activity's optionValues and
 * correctIndex. The tests then check the result screen, the saved level and the next-level and
 * replay buttons.
 */
package com.altezo.mathexercisesgame.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.altezo.mathexercisesgame.AppTest;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.helpers.AppUtils;
import com.altezo.mathexercisesgame.model.GameState;
import com.altezo.mathexercisesgame.model.Quiz;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The h2000dp height keeps grid tiles up to level 13 bound, so tile() can find them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GameTest extends AppTest {

    private static GameLevelSelectActivity levels(int modeButton) {
        GameHomeActivity game = open(home(), R.id.btnOpenGameActivity, GameHomeActivity.class);
        return open(game, modeButton, GameLevelSelectActivity.class);
    }

    /** Plays a multiple-choice round of 15 questions, the first right ones right, the rest wrong. */
    private static GameResultActivity playRound(ExerciseFourOperationsOptionalActivity round, int right) {
        wait(150);
        for (int i = 0; i < 15; i++) {
            // optionValues holds 5 entries with slot 0 unused. The right answer occurs once in the
            // list, and the four shown options are distinct.
            assertEquals(5, round.optionValues.size());
            assertEquals(1, java.util.Collections.frequency(round.optionValues, Integer.valueOf(GameState.currentAnswer)));
            assertEquals(4, new java.util.HashSet<>(round.optionValues.subList(1, 5)).size());
            // A wrong pick maps option 1, 2, 3, 4 to 2, 3, 4, 1, so it never lands on
            // correctIndex; e.g. a correct option 4 gives option 1.
            int option = i < right ? round.correctIndex : round.correctIndex % 4 + 1;
            // Slot 0 of the id array is a placeholder so that option numbers 1 to 4 index their
            // views directly.
            click(round.findViewById(new int[]{0, R.id.txtViewOption1, R.id.txtViewOption2, R.id.txtViewOption3, R.id.txtViewOption4}[option]));
            wait(1000);
        }
        assertTrue(round.isFinishing());
        return follow(round, GameResultActivity.class);
    }

    @Test
    public void modeButtonsOpenTheirLevelGrid() {
        assertEquals("Four Operations", levels(R.id.btnOpenExerciseFourOperationsActivity).getTitle());
        assertEquals("True or False", levels(R.id.btnOpenExerciseTrueFalseActivity).getTitle());
        assertEquals("Multiple Choice", levels(R.id.btnOpenExerciseOperationsOptionalActivity).getTitle());
    }

    @Test
    public void gridLocksLevelsAboveTheSavedOne() throws Exception {
        GameLevelSelectActivity levels = levels(R.id.btnOpenExerciseFourOperationsActivity);
        RecyclerView grid = (RecyclerView) levels.findViewById(R.id.recyclerViewGameLevels);
        // A fresh install starts at level 1 in the Bronze category.
        assertEquals(36, grid.getAdapter().getItemCount());
        assertEquals("Bronze", text(levels, R.id.txtViewCurrentLevelCategoryName));
        assertEquals(View.GONE, tile(levels, 1).findViewById(R.id.imageViewLock).getVisibility());
        assertEquals(View.VISIBLE, tile(levels, 2).findViewById(R.id.imageViewLock).getVisibility());
        click(tile(levels, 2));
        // Clicking a locked tile starts no activity.
        assertNull(shadowOf(levels).getNextStartedActivity());

        // Saves level 12 under mode code "3", which the multiple-choice grid then reads, as its
        // unlocked level 12 shows.
        AppUtils.savePrefsJson(RuntimeEnvironment.getApplication(), "user_levels", new JSONObject("{\"3\": 12}"));
        levels = levels(R.id.btnOpenExerciseOperationsOptionalActivity);
        assertEquals("Silver", text(levels, R.id.txtViewCurrentLevelCategoryName));
        assertEquals(View.GONE, tile(levels, 12).findViewById(R.id.imageViewLock).getVisibility());
        assertEquals(View.VISIBLE, tile(levels, 13).findViewById(R.id.imageViewLock).getVisibility());
        // Drawables are compared by the resource they were created from: the saved level's tile
        // uses the current-level silver background.
        assertEquals(shadowOf(ContextCompat.getDrawable(levels, R.drawable.game_level_current_silver)).getCreatedFromResId(),
                shadowOf(tile(levels, 12).getBackground()).getCreatedFromResId());
        click(tile(levels, 12));
        ExerciseFourOperationsOptionalActivity round = follow(levels, ExerciseFourOperationsOptionalActivity.class);
        assertTrue(GameState.adaptiveMode);
        assertEquals(12, GameState.currentLevel.levelNumber);
        assertEquals("Four Operations", levels(R.id.btnOpenExerciseFourOperationsActivity).getTitle());
        // The four-operations mode still has a Bronze level, so saved levels are kept per mode.
        assertEquals("Bronze", GameConfig.levels.get(GameConfig.getUserLevel(round, Quiz.Mode.FOUR_OPERATION.getCode())).difficulty.label);
    }

    @Test
    public void passedRoundUnlocksTheNextLevelAndKeepsBestScores() throws Exception {
        GameLevelSelectActivity levels = levels(R.id.btnOpenExerciseOperationsOptionalActivity);
        click(tile(levels, 1));
        GameResultActivity result = playRound(follow(levels, ExerciseFourOperationsOptionalActivity.class), 15);
        // Fifteen right answers on level 1 raise the saved level of this mode to 2.
        assertEquals(2, GameConfig.getUserLevel(result, Quiz.Mode.OPTIONAL.getCode()).intValue());
        assertEquals("2", text(result, R.id.txtViewLevelName));
        assertEquals(View.VISIBLE, result.findViewById(R.id.txtViewSmiley).getVisibility());
        assertEquals("100%", text(result, R.id.txtViewTruePercentValue));
        assertEquals("15", text(result, R.id.txtViewTrueCountBest));
        int best = ContextCompat.getColor(result, R.color.customColor5);
        // The best count is shown in customColor5 when this round set the best.
        assertEquals(best, ((TextView) result.findViewById(R.id.txtViewTrueCountBest)).getCurrentTextColor());

        click(result.findViewById(R.id.btnPlayAgain));
        ExerciseFourOperationsOptionalActivity again = follow(result, ExerciseFourOperationsOptionalActivity.class);
        assertEquals(1, GameState.currentLevel.levelNumber);
        // Play again repeats level 1; 14 right still passes, the saved level stays 2 and the best
        // stays 15.
        result = playRound(again, 14);
        assertEquals(2, GameConfig.getUserLevel(result, Quiz.Mode.OPTIONAL.getCode()).intValue());
        assertEquals(View.VISIBLE, result.findViewById(R.id.txtViewSmiley).getVisibility());
        assertEquals("15", text(result, R.id.txtViewTrueCountBest));
        // The best count no longer has the best-score colour, because this round did not reach it.
        assertTrue(best != ((TextView) result.findViewById(R.id.txtViewTrueCountBest)).getCurrentTextColor());

        // The next-level button starts level 2.
        click(result.findViewById(R.id.btnPlayNextLevel));
        follow(result, ExerciseFourOperationsOptionalActivity.class);
        assertEquals(2, GameState.currentLevel.levelNumber);
    }

    @Test
    public void failedRoundOffersNoNextLevel() {
        GameLevelSelectActivity levels = levels(R.id.btnOpenExerciseOperationsOptionalActivity);
        click(tile(levels, 1));
        // Four right answers of 15 fail the round: no next-level button, a sad face, and the saved
        // level stays 1.
        GameResultActivity result = playRound(follow(levels, ExerciseFourOperationsOptionalActivity.class), 4);
        assertEquals(View.GONE, result.findViewById(R.id.btnPlayNextLevel).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.txtViewSadFace).getVisibility());
        assertEquals(1, GameConfig.getUserLevel(result, Quiz.Mode.OPTIONAL.getCode()).intValue());
        click(result.findViewById(R.id.btnExit));
        assertTrue(result.isFinishing());
    }
}
