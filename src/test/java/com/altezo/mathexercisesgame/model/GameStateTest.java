/*
 * Tests how GameState judges a finished round and what saveProgress stores in preferences: the
 * user level and the best scores, which the test reads back under key 2. The round helper resets
 * the static GameState and then sets a level, right and wrong counts and elapsed seconds. The test
 * checks that only a completed round saves anything, that the saved level never goes down, and
 * that each best figure is kept on its own.
 */
package com.altezo.mathexercisesgame.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.helpers.AppUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * GameState is static and shared across tests, so reset must come first or values from the
     * previous round would leak in.
     */
    private static void round(int level, int right, int wrong, long elapsed) {
        GameState.reset();
        GameState.adaptiveMode = true;
        GameState.setLevelId(Quiz.Mode.TRUE_FALSE.getCode());
        GameState.currentLevel = GameConfig.levels.get(level);
        GameState.correctCount = right;
        GameState.wrongCount = wrong;
        GameState.elapsedSeconds = elapsed;
    }

    @Test
    public void onlyACompletedRoundSavesTheNextLevelAndBests() throws Exception {
        // At level 4, 4 right out of 10 is 40% and completes the round, both in adaptive mode and
        // in practice mode.
        round(4, 4, 6, 30);
        assertTrue("40% is above the pass score", GameState.checkLevelComplete());
        round(4, 4, 6, 30);
        GameState.adaptiveMode = false;
        assertTrue("in practice too", GameState.checkLevelComplete());

        // 3 out of 10 is 30% and does not complete; saveProgress then leaves the level at 1 and
        // writes no best score.
        round(4, 3, 7, 30);
        GameState.saveProgress(context);
        assertFalse(GameState.checkLevelComplete());
        assertEquals(1, GameConfig.getUserLevel(context, 2).intValue());
        assertFalse(AppUtils.loadPrefsJson(context, "best_scores").has("2"));

        // Nine right with none wrong still does not complete, so the percentage alone does not
        // decide completion.
        round(4, 9, 0, 18);
        GameState.saveProgress(context);
        assertFalse(GameState.checkLevelComplete());

        // 11 right and 1 wrong in 36 s completes the round: the saved level becomes 5, and the
        // best score is 11 right at 36/12 = 3.0 seconds per question.
        round(4, 11, 1, 36);
        GameState.saveProgress(context);
        assertEquals(5, GameConfig.getUserLevel(context, 2).intValue());
        JSONObject best = AppUtils.loadPrefsJson(context, "best_scores").getJSONObject("2");
        assertEquals(11, best.getInt("true_count"));
        assertEquals(3.0, best.getDouble("seconds_per_question"), 0);

        // A completed round at level 2 (10 right, 0 wrong, 10 s) keeps the saved level at 5 and
        // keeps the higher count of 11. It replaces the percentage (11/12, about 91.7, becomes
        // 100) and the time (3.0 becomes 10/10 = 1.0), so each best field is compared separately.
        round(2, 10, 0, 10);
        GameState.saveProgress(context);
        assertEquals("a lower level never lowers the saved one", 5, GameConfig.getUserLevel(context, 2).intValue());
        best = AppUtils.loadPrefsJson(context, "best_scores").getJSONObject("2");
        assertEquals(11, best.getInt("true_count"));
        assertEquals(100.0, best.getDouble("true_percent"), 0);
        assertEquals(1.0, best.getDouble("seconds_per_question"), 0);
    }
}
