/*
 * Runs plain JUnit without Robolectric to test MathUtils: operator precedence, left associativity,
 * parentheses and spaces in evaluate, the exceptions for division by zero and for inexact
 * division, the bounds of the random helpers, and whole-number detection.
 */
package com.altezo.mathexercisesgame.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathUtilsTest {

    @Test
    public void evaluatesWithPrecedenceParenthesesAndSpaces() {
        assertEquals(14, MathUtils.evaluate("2 + 3 * 4"), 0);
        assertEquals(20, MathUtils.evaluate("(2+3) * 4"), 0);
        // Left associativity: (8-2)-1 is 5, not 7, and (8/4)/2 is 1, not 4.
        assertEquals(5, MathUtils.evaluate("8 - 2 - 1"), 0);
        assertEquals(1, MathUtils.evaluate("8 / 4 / 2"), 0);
        // The "$" is replaced by "/" before evaluation: 3 - ((4/2)*5) is 3 - 10, which is -7.
        assertEquals(-7, MathUtils.evaluate("3 - ((4 $ 2) * 5)".replace("$", "/")), 0);
        // evaluate keeps fractions, whereas evaluateExact below throws on 7/2 even though
        // multiplying by 2 would bring the result back to 7.
        assertEquals(3.5, MathUtils.evaluate("7 / 2"), 0);
    }

    @Test(expected = ArithmeticException.class)
    public void divisionByZeroThrows() {
        MathUtils.evaluate("4 / (2 - 2)");
    }

    @Test(expected = ArithmeticException.class)
    public void exactEvaluationRejectsARemainder() {
        MathUtils.evaluateExact("(7 / 2) * 2");
    }

    @Test
    public void randomNumbersStayInTheirRanges() {
        // Runs 400 draws. An index outside 0 to 3 from randomInt(4) would throw, and
        // randomBetween(-2, 1) must stay within both inclusive bounds, shifted by 2 onto the same
        // four indices; every index must be hit at least once.
        boolean[] seen = new boolean[4];
        for (int i = 0; i < 400; i++) {
            seen[MathUtils.randomInt(4)] = true;
            int n = MathUtils.randomBetween(-2, 1);
            assertTrue(n >= -2 && n <= 1);
            seen[n + 2] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2] && seen[3]);
    }

    @Test
    public void wholeNumbersAreTold() {
        assertTrue(MathUtils.isWhole(80.0));
        // 200/3 is 66.66…, so it is not whole.
        assertFalse(MathUtils.isWhole(200.0 / 3));
    }
}
