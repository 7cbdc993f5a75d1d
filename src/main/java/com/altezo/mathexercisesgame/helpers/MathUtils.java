/*
 * Holds one shared Random for the game's numbers and a small recursive-descent Parser behind
 * evaluate and evaluateExact, which differ only in whether divisions must be exact. Parser reads
 * the text left to right with one position: sum handles + and -, product * and /, and factor a
 * number or a parenthesized sum, so * and / bind tighter.
 */
package com.altezo.mathexercisesgame.helpers;

import java.util.Random;

public class MathUtils {
    private static final Random random = new Random();

    /**
     * Value of an expression of whole numbers with + - * /, parentheses and spaces, with the usual
     * precedence. Division by zero throws ArithmeticException.
     */
    public static double evaluate(String expression) {
        return new Parser(expression, false).parse();
    }

    /**
     * As evaluate, but also throws ArithmeticException when a division leaves a remainder.
     */
    static double evaluateExact(String expression) {
        return new Parser(expression, true).parse();
    }

    /**
     * Returns 0 to n - 1.
     */
    public static int randomInt(int n) {
        // n must be positive, or Random.nextInt throws.
        return random.nextInt(n);
    }

    /**
     * Returns start to end, both included.
     */
    public static int randomBetween(int start, int end) {
        // Example: 1 to 3 gives nextInt(3), which is 0 to 2, plus 1. end must not be below start.
        return start + random.nextInt(end - start + 1);
    }

    public static boolean isWhole(Double value) {
        // Infinities are excluded because floor leaves them unchanged; NaN is never equal to
        // itself, so it is not whole either.
        return !value.isInfinite() && value == Math.floor(value);
    }

    private static class Parser {
        private final String text;
        private final boolean exactDivision;
        private int pos = 0;

        Parser(String text, boolean exactDivision) {
            this.text = text;
            this.exactDivision = exactDivision;
        }

        double parse() {
            double value = sum();
            // Text left after a complete expression, such as the second number in 3 4, is an
            // error.
            if (peek() != 0) throw new IllegalArgumentException("Unexpected '" + peek() + "' in " + text);
            return value;
        }

        private char peek() {
            while (pos < text.length() && text.charAt(pos) == ' ') pos++;
            return pos < text.length() ? text.charAt(pos) : 0;
        }

        private boolean eat(char c) {
            if (peek() != c) return false;
            pos++;
            return true;
        }

        private double sum() {
            double value = product();
            while (true) {
                // Left to right, so 8 - 3 - 2 is 3. A leading minus is not accepted, since factor
                // wants a digit or a parenthesis.
                if (eat('+')) value += product();
                else if (eat('-')) value -= product();
                else return value;
            }
        }

        private double product() {
            double value = factor();
            while (true) {
                if (eat('*')) {
                    value *= factor();
                } else if (eat('/')) {
                    double divisor = factor();
                    // Example: 7 / 2 throws in exact mode since 7 % 2 is 1, and gives 3.5
                    // otherwise; 8 / 2 gives 4 in both.
                    if (divisor == 0 || (exactDivision && value % divisor != 0)) {
                        throw new ArithmeticException("Division of " + value + " by " + divisor);
                    }
                    value /= divisor;
                } else {
                    return value;
                }
            }
        }

        private double factor() {
            if (eat('(')) {
                double value = sum();
                if (!eat(')')) throw new IllegalArgumentException("Missing ')' in " + text);
                return value;
            }
            int start = pos;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
            if (start == pos) throw new IllegalArgumentException("Number expected at " + pos + " in " + text);
            // Digits only, so every number read is whole and unsigned.
            return Double.parseDouble(text.substring(start, pos));
        }
    }
}
