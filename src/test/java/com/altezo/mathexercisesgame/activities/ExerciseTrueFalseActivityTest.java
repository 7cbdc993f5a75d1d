/*
 * Tests of the true-or-false exercise: the test reads the activity's proposedAnswer and answer
 * fields and picks the button that gives a right or wrong reply. One test plays a 15-question
 * round from the exercise home screen and checks counts, the pause after a wrong answer and the
 * result screen. The other starts level 1 from the game's level grid and checks the GameState
 * statics it sets.
 */
package com.altezo.mathexercisesgame.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.altezo.mathexercisesgame.AppTest;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.model.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTrueFalseActivityTest extends AppTest {

    /** Answers rightly or wrongly with the true or the false button. */
    private static void answer(ExerciseTrueFalseActivity screen, boolean right) {
        // True is the right reply only when the proposal equals the answer. So a right reply to a
        // correct proposal presses True, and a wrong reply to it presses False; for a wrong
        // proposal the buttons swap.
        boolean proposedIsRight = screen.proposedAnswer == screen.answer;
        click(screen.findViewById(proposedIsRight == right ? R.id.btnTrue : R.id.btnFalse));
    }

    @Test
    public void practiceCountsAnswersAndEndsOnTheResultScreen() {
        ExerciseHomeActivity exercises = open(home(), R.id.btnOpenExerciseHomeActivity, ExerciseHomeActivity.class);
        click(exercises.findViewById(R.id.btnOpenExerciseTrueFalseActivity));
        // Takes the second item of the dialog the true-or-false button opens.
        pickDialogItem(1);
        ExerciseTrueFalseActivity screen = follow(exercises, ExerciseTrueFalseActivity.class);
        wait(150);
        TextView question = (TextView) screen.findViewById(R.id.txtViewExpression);
        assertTrue(question.getText().toString().endsWith(" = " + screen.proposedAnswer));

        answer(screen, true);
        assertEquals("+1/-0", text(screen, R.id.txtViewAnswerStats));
        wait(1000);
        int real = screen.answer;
        answer(screen, false);
        assertEquals("+1/-1", text(screen, R.id.txtViewAnswerStats));
        // After a wrong reply the expression ends with the real answer instead of the proposal.
        assertTrue(question.getText().toString().endsWith(" = " + real));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.floatingActionButtonResume).getVisibility());
        TextView clock = (TextView) screen.findViewById(R.id.txtViewCountDownTimer);
        String paused = clock.getText().toString();
        wait(3000);
        // The countdown stays still for three seconds while the resume button shows.
        assertEquals(paused, clock.getText().toString());
        click(screen.findViewById(R.id.floatingActionButtonResume));
        wait(1000);
        // Two questions are already answered, so 13 more right replies make 15 questions: 14 right
        // and 1 wrong.
        for (int i = 2; i < 15; i++) {
            answer(screen, true);
            wait(1000);
        }
        assertTrue(screen.isFinishing());
        GameResultActivity result = follow(screen, GameResultActivity.class);
        assertEquals("14", text(result, R.id.txtViewTrueCount));
        assertEquals("1", text(result, R.id.txtViewFalseCount));
    }

    @Test
    public void gameLevelStartsFromTheLevelGrid() {
        GameHomeActivity game = open(home(), R.id.btnOpenGameActivity, GameHomeActivity.class);
        GameLevelSelectActivity levels = open(game, R.id.btnOpenExerciseTrueFalseActivity, GameLevelSelectActivity.class);
        click(tile(levels, 1));
        ExerciseTrueFalseActivity screen = follow(levels, ExerciseTrueFalseActivity.class);
        wait(150);
        // Starting from a level tile puts GameState in adaptive mode at that level.
        assertTrue(GameState.adaptiveMode);
        assertEquals(1, GameState.currentLevel.levelNumber);
        assertEquals("1", text(screen, R.id.txtViewLevelName));
        answer(screen, true);
        assertEquals(1, GameState.correctCount);
    }
}
