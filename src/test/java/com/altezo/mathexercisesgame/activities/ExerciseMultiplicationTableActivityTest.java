/*
 * Tests of the multiplication-table drill. Each answer is computed from the shown "a x b" question
 * with MathUtils. A right typed answer moves to a new question; a wrong one keeps it, shows the
 * right answer and waits for resume. The exit button's dialog shows the counts, restarts the drill
 * on positive and closes it on negative.
 */
package com.altezo.mathexercisesgame.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.altezo.mathexercisesgame.AppTest;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.helpers.MathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExerciseMultiplicationTableActivityTest extends AppTest {

    private static String question(ExerciseMultiplicationTableActivity drill) {
        return text(drill, R.id.txtViewExpression);
    }

    private static String answer(ExerciseMultiplicationTableActivity drill) {
        // "7 x 8" becomes "7 * 8", which evaluates to 56; the int cast drops the fractional part
        // of the returned value.
        return Integer.toString((int) MathUtils.evaluate(question(drill).replace("x", "*")));
    }

    @Test
    public void drillMovesOnAfterRightAnswersAndWaitsAfterWrongOnes() {
        ExerciseHomeActivity exercises = open(home(), R.id.btnOpenExerciseHomeActivity, ExerciseHomeActivity.class);
        ExerciseMultiplicationTableActivity drill = open(exercises, R.id.btnOpenExerciseMultiplicationTableActivity,
                ExerciseMultiplicationTableActivity.class);
        wait(150);
        String first = question(drill);
        assertTrue(first.matches("\\d+ x \\d+"));
        type(drill, answer(drill));
        // The stats here read "right/asked".
        assertEquals("1/1", text(drill, R.id.txtViewAnswerStats));
        wait(1000);

        String second = question(drill);
        String answer = answer(drill);
        // Changes the first digit to make a wrong answer, e.g. "56" becomes "96" and "9" becomes
        // "8".
        type(drill, answer.startsWith("9") ? answer.replaceFirst("9", "8") : "9" + answer.substring(1));
        assertEquals("1/2", text(drill, R.id.txtViewAnswerStats));
        assertEquals(second + " = " + answer, question(drill));
        wait(3000);
        // Three seconds later the question is unchanged, so the drill waits for resume.
        assertEquals(second + " = " + answer, question(drill));
        assertEquals(View.VISIBLE, drill.findViewById(R.id.floatingActionButtonResume).getVisibility());
        click(drill.findViewById(R.id.floatingActionButtonResume));
        wait(1000);
        assertNotEquals(second + " = " + answer, question(drill));

        click(drill.findViewById(R.id.imageButtonExitGame));
        String counts = ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
        // The dialog lists the right and wrong counts on two lines.
        assertEquals("True : 1\nFalse : 1", counts);
        // Positive finishes this drill and starts a new one of the same class.
        clickDialogButton(POSITIVE);
        assertTrue(drill.isFinishing());
        drill = follow(drill, ExerciseMultiplicationTableActivity.class);
        wait(150);

        click(drill.findViewById(R.id.imageButtonExitGame));
        // Negative finishes the drill without starting another screen.
        clickDialogButton(NEGATIVE);
        assertTrue(drill.isFinishing());
    }
}
