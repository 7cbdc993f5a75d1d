/*
 * Checks ExpressionGenerator against the level table in GameConfig and the effect of its
 * randomized flag. For each of the 36 levels, 50 expressions are generated; each must evaluate
 * exactly to a whole number, and every number and operator in it must come from that level's range
 * and options. A second test uses a single template to show that randomized output sometimes
 * starts with a parenthesis and non-randomized output never does.
 */
package com.altezo.mathexercisesgame.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.model.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ExpressionGeneratorTest {

    @Test
    public void everyLevelGetsWholeAnswersFromItsOperatorsAndRange() {
        assertEquals(36, GameConfig.levels.size());
        for (Level level : GameConfig.levels.values()) {
            for (int i = 0; i < 50; i++) {
                String expression = ExpressionGenerator.generateExpression(level.questions, level.options,
                        level.minNumber, level.maxNumber, false, level.randomized);
                // evaluateExact throws on a division with a remainder, so any such expression
                // fails the test; the cast comparison also fails on any fractional answer.
                double answer = MathUtils.evaluateExact(expression);
                assertEquals(expression, (int) answer, answer, 0);
                // Matches runs of digits and the four operator signs only, so parentheses and
                // spaces are skipped.
                Matcher tokens = Pattern.compile("\\d+|[-+*/]").matcher(expression);
                while (tokens.find()) {
                    String token = tokens.group();
                    if (token.matches("\\d+")) {
                        int n = Integer.parseInt(token);
                        assertTrue(expression, n >= level.minNumber && n <= level.maxNumber);
                    } else {
                        assertTrue(expression, Arrays.asList(level.options).contains(token));
                    }
                }
            }
        }
    }

    @Test
    public void randomizedSwapsTheSidesOfAThreePieceTemplate() {
        ArrayList<String[]> templates = new ArrayList<>();
        // Uses only the template at index 3 with the "+" operator and numbers from 1 to 9.
        templates.add(GameConfig.expressionTemplates.get(3));
        Set<Boolean> numberFirst = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            // Records true when the expression does not start with "(", meaning a number comes
            // first.
            numberFirst.add(!ExpressionGenerator.generateExpression(templates, new String[]{"+"}, 1, 9, false, false).startsWith("("));
        }
        // With randomized off, all 100 expressions start with a number.
        assertEquals(new HashSet<>(Arrays.asList(true)), numberFirst);
        for (int i = 0; i < 100; i++) {
            numberFirst.add(!ExpressionGenerator.generateExpression(templates, new String[]{"+"}, 1, 9, false, true).startsWith("("));
        }
        // With randomized on, at least one expression starts with "(", so the set holds both
        // values.
        assertEquals(2, numberFirst.size());
    }
}
