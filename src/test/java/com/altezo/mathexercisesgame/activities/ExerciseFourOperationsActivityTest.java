/*
 * Tests of a typed-answer four-operations round, started from the exercise home screen with the
 * first item of its dialog. Answers are typed on the custom keyboard from GameState.currentAnswer.
 * The looper clock is advanced to watch the countdown stop after a wrong answer and while the exit
 * dialog is open, and start again on resume. A second test ends one round after 15 right answers
 * and another by running out the clock after a screen recreation.
 */
package com.altezo.mathexercisesgame.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.altezo.mathexercisesgame.AppTest;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.model.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExerciseFourOperationsActivityTest extends AppTest {

    /**
     * Gives a wrong answer of the same length by changing only the first character: "12" becomes
     * "92" and "95" becomes "85", so the result never equals the input.
     */
    private static String wrong(String answer) {
        return answer.startsWith("9") ? answer.replaceFirst("9", "8") : "9" + answer.substring(1);
    }

    @Test
    public void practiceRoundWithTypedAnswers() {
        ExerciseHomeActivity exercises = open(home(), R.id.btnOpenExerciseHomeActivity, ExerciseHomeActivity.class);
        click(exercises.findViewById(R.id.btnOpenExerciseFourOperationsActivity));
        pickDialogItem(0);
        ExerciseFourOperationsActivity screen = follow(exercises, ExerciseFourOperationsActivity.class);
        wait(150);

        type(screen, GameState.currentAnswer);
        // The stats read "+right/-wrong".
        assertEquals("+1/-0", text(screen, R.id.txtViewAnswerStats));
        wait(1000);
        // Read after the next question is up, as the reference for the pause checks.
        String clock = text(screen, R.id.txtViewCountDownTimer);

        String answer = GameState.currentAnswer;
        type(screen, wrong(answer));
        assertEquals("+1/-1", text(screen, R.id.txtViewAnswerStats));
        // A wrong answer leaves the question on screen with the right answer appended.
        assertTrue(text(screen, R.id.txtViewExpression).endsWith(" = " + answer));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.floatingActionButtonResume).getVisibility());
        wait(5000);
        // Five seconds with no change show the countdown is stopped while the resume button is
        // visible.
        assertEquals("the clock waits for resume", clock, text(screen, R.id.txtViewCountDownTimer));

        click(screen.findViewById(R.id.floatingActionButtonResume));
        wait(1000);
        assertNotEquals(clock, text(screen, R.id.txtViewCountDownTimer));
        // After resume the button is no longer visible and the clock has moved on.
        assertNotEquals(answer + " stays", View.VISIBLE, screen.findViewById(R.id.floatingActionButtonResume).getVisibility());

        // Back opens the exit dialog; its neutral button resumes and its negative button ends the
        // round.
        screen.onBackPressed();
        idle();
        clock = text(screen, R.id.txtViewCountDownTimer);
        wait(5000);
        assertEquals("the exit dialog pauses the clock", clock, text(screen, R.id.txtViewCountDownTimer));
        clickDialogButton(NEUTRAL);
        wait(2000);
        assertNotEquals(clock, text(screen, R.id.txtViewCountDownTimer));

        screen.onBackPressed();
        idle();
        clickDialogButton(NEGATIVE);
        assertTrue(screen.isFinishing());
        // The result screen receives the round's counts: one right and one wrong.
        GameResultActivity result = follow(screen, GameResultActivity.class);
        assertEquals("1", text(result, R.id.txtViewTrueCount));
        assertEquals("1", text(result, R.id.txtViewFalseCount));
    }

    @Test
    public void practiceRoundEndsAfterLastQuestionOrWhenTimeIsUp() {
        ExerciseHomeActivity exercises = open(home(), R.id.btnOpenExerciseHomeActivity, ExerciseHomeActivity.class);
        click(exercises.findViewById(R.id.btnOpenExerciseFourOperationsActivity));
        pickDialogItem(0);
        ExerciseFourOperationsActivity screen = follow(exercises, ExerciseFourOperationsActivity.class);
        wait(150);
        // Fifteen right answers, each followed by one second for the next question; after the last
        // the screen finishes by itself.
        for (int i = 0; i < 15; i++) {
            type(screen, GameState.currentAnswer);
            wait(1000);
        }
        assertTrue(screen.isFinishing());
        follow(screen, GameResultActivity.class);

        click(exercises.findViewById(R.id.btnOpenExerciseFourOperationsActivity));
        pickDialogItem(0);
        // The intent is taken directly, rather than through follow, because the controller is
        // needed to call recreate().
        ActivityController<ExerciseFourOperationsActivity> rotated = Robolectric.buildActivity(
                ExerciseFourOperationsActivity.class, shadowOf(exercises).getNextStartedActivity()).setup();
        wait(1000);
        // recreate() rebuilds the screen as a rotation does, after one second of play on the first
        // instance.
        screen = rotated.recreate().get();
        wait(150);
        type(screen, GameState.currentAnswer);
        // Runs 46 seconds of clock so the round ends by time; the recreated screen must finish and
        // open the result screen.
        wait(46 * 1000);
        assertTrue("the clock of the screen before a rotation ends nothing", screen.isFinishing());
        follow(screen, GameResultActivity.class);
    }
}
