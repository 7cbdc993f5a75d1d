package com.altezo.mathexercisesgame.helpers;

import java.util.ArrayList;

public class ExpressionGenerator {

    /**
     * Builds one question from a random template: each N becomes a number from min to max and each
     * $ one of the operators, drawn again until every division is exact and the answer is a whole
     * int. positiveOnly also draws again on a negative answer; randomized swaps the two sides of a
     * three-piece template on a coin flip.
     */
    public static String generateExpression(ArrayList<String[]> templates, String[] operators, int min, int max,
                                            boolean positiveOnly, boolean randomized) {
        // The loop ends only on an accepted draw, so templates must be non-empty and allow at
        // least one. A malformed pattern throws IllegalArgumentException out of the loop.
        while (true) {
            String[] template = templates.get(MathUtils.randomInt(templates.size()));
            String pattern = template[0];
            // A three-piece template {A, op, B} gives "A op B", or "B op A" when swapped.
            if (template.length == 3) {
                boolean swap = randomized && MathUtils.randomInt(2) == 1;
                pattern = swap ? template[2] + " " + template[1] + " " + template[0]
                        : template[0] + " " + template[1] + " " + template[2];
            }
            StringBuilder expression = new StringBuilder();
            for (char c : pattern.toCharArray()) {
                if (c == 'N') expression.append(MathUtils.randomBetween(min, max));
                else if (c == '$') expression.append(operators[MathUtils.randomInt(operators.length)]);
                else expression.append(c);
            }
            try {
                double answer = MathUtils.evaluateExact(expression.toString());
                // The int cast also rejects answers beyond int range, where the cast saturates.
                if (answer == (int) answer && !(positiveOnly && answer < 0)) {
                    return expression.toString();
                }
            } catch (ArithmeticException e) {
                // a division by zero or with a remainder: draw again
            }
        }
    }
}
