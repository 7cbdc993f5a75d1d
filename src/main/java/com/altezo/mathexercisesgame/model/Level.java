/*
 * Describes one level: its number, answer options, number range, ordering flag, time limit,
 * required pass percent, optional difficulty Rank and a list of question rows. Setters return the
 * same instance so calls can be chained after construction.
 */
package com.altezo.mathexercisesgame.model;

import com.altezo.mathexercisesgame.app.GameConfig;

import java.util.ArrayList;

public class Level {
    public int levelNumber;
    public ArrayList<String[]> questions;
    public String[] options;
    public Rank difficulty;
    public boolean randomized;
    public int timeLimit;
    public int minNumber;
    public int maxNumber;
    public int requiredPercent;

    /**
     * The first timeLimit assignment is overwritten by the argument below; requiredPercent stays
     * at the config's pass score.
     */
    public Level(int levelNumber, String[] options, int minNumber, int maxNumber, boolean randomized, int timeLimit) {
        // The question list starts empty and grows only through addQuestions.
        this.questions = new ArrayList<>();
        this.timeLimit = GameConfig.defaultTimeLimit;
        this.requiredPercent = GameConfig.defaultPassScore;
        this.levelNumber = levelNumber;
        this.options = options;
        this.minNumber = minNumber;
        this.maxNumber = maxNumber;
        this.randomized = randomized;
        this.timeLimit = timeLimit;
    }

    /**
     * Same as the full constructor with the default time limit taken from
     * GameConfig.defaultTimeLimit.
     */
    public Level(int levelNumber, String[] options, int minNumber, int maxNumber, boolean randomized) {
        this(levelNumber, options, minNumber, maxNumber, randomized, GameConfig.defaultTimeLimit);
    }

    /**
     * Returns this, so calls like setTimeLimit(30).setDifficulty(r) can be chained.
     */
    public Level setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
        return this;
    }

    public Level setDifficulty(Rank difficulty) {
        this.difficulty = difficulty;
        return this;
    }

    /**
     * Appends to the existing questions rather than replacing them. Calling it twice with the same
     * list duplicates the rows.
     */
    public Level addQuestions(ArrayList<String[]> rawQuestions) {
        questions.addAll(rawQuestions);
        return this;
    }

}
