/*
 * Holds one generated question: its operands, operator symbols, answer choices and expression
 * text. Evaluating it passes the expression text to MathUtils.evaluate.
 */
package com.altezo.mathexercisesgame.model;

import com.altezo.mathexercisesgame.helpers.MathUtils;

import java.util.ArrayList;

public class QuestionData {

    public ArrayList<Integer> numbers;
    public ArrayList<String> symbols;
    public ArrayList<String> choices;
    // raw expression (parsable)
    public String expression;
    public double difficultyScore;

    /**
     * All three lists start empty and the score starts at 0, so callers can add to them without
     * null checks.
     */
    public QuestionData() {
        numbers = new ArrayList<>();
        symbols = new ArrayList<>();
        choices = new ArrayList<>();
        expression = "";
        difficultyScore = 0;
    }

    public double evaluateExpression() {
        return MathUtils.evaluate(expression);
    }
}
