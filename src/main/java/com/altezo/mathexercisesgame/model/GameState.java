/*
 * Holds the current round's state in static fields shared by the whole process: answer counters,
 * timer, mode, level info and derived statistics. checkLevelComplete turns the counters and
 * elapsedSeconds into percentCorrect and secondsPerQuestion, then caches a pass verdict.
 * saveProgress writes to preference JSON only when that verdict is true. reset clears the round so
 * the next verdict is computed fresh.
 */
package com.altezo.mathexercisesgame.model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.helpers.AppUtils;
import com.altezo.mathexercisesgame.helpers.CountdownTimer;

/**
 * Keeps track of the game and provides a handful methods to manipulate it.
 */
public class GameState {

    public static int questionCount = 0;
    public static int correctCount = 0;
    public static int wrongCount = 0;
    public static String currentAnswer;
    public static int operationType = 1;
    public static Level currentLevel;
    public static CountdownTimer currentQuiz;
    public static boolean timerRunning = false;
    /**
     * Not cleared by reset, so it carries over until set again.
     */
    public static long elapsedSeconds = 0;
    public static boolean adaptiveMode = false;
    public static int gameLevel = 1;
    public static int levelReached = 1;
    /**
     * Kept as a percentage from 0 to 100, not a fraction.
     */
    public static Double percentCorrect = 0.0;
    public static Double secondsPerQuestion = 0.0;
    /**
     * Null means no verdict yet. Once set, it is returned unchanged until reset.
     */
    public static Boolean levelComplete = null;
    /**
     * Not cleared by reset. It keys both the unlocked-level map and the best-scores map.
     */
    public static Integer levelId = 1;

    public static int getAnsweredCount() {
        return correctCount + wrongCount;
    }

    public static void saveProgress(Context cntx) {
        if (!checkLevelComplete()) return;
        JSONObject levelsJson, bestsJson;
        try {
            // The unlocked level is only raised, never lowered. A levelReached of 0 never exceeds
            // a stored level.
            if (levelReached > GameConfig.getUserLevel(cntx, levelId)) {
                levelsJson = AppUtils.loadPrefsJson(cntx, "user_levels");
                levelsJson.put(String.valueOf(levelId), levelReached);
                AppUtils.savePrefsJson(cntx, "user_levels", levelsJson);
            }
            bestsJson = AppUtils.loadPrefsJson(cntx, "best_scores");
            String sLevelId = levelId.toString();
            // With no stored entry for this level, each previous value below falls back to the
            // current value, so the first save stores the current results.
            JSONObject currentJsonObj = (bestsJson.has(sLevelId)) ? bestsJson.getJSONObject(sLevelId)
                : new JSONObject("{}");
            int prevLevelReached = (currentJsonObj.has("true_count")) ? currentJsonObj
                .getInt("true_count") : correctCount;
            double prevPercentCorrect = (currentJsonObj.has("true_percent")) ? currentJsonObj
                .getDouble("true_percent") : percentCorrect;
            double prevSecondsPerQuestion = (currentJsonObj.has("seconds_per_question")) ? currentJsonObj
                .getDouble("seconds_per_question") : secondsPerQuestion;

            // Keeps the higher correct count and percent and the lower time per question. For
            // example, stored 8 against a new 6 keeps 8, and stored 5.0 s against a new 4.5 s
            // stores 4.5.
            currentJsonObj.remove("true_count");
            currentJsonObj.put("true_count", (correctCount > prevLevelReached) ?
                correctCount : prevLevelReached);

            currentJsonObj.remove("true_percent");
            currentJsonObj.put("true_percent", (percentCorrect > prevPercentCorrect) ?
                percentCorrect : prevPercentCorrect);

            currentJsonObj.remove("seconds_per_question");
            currentJsonObj.put("seconds_per_question",
                (secondsPerQuestion < prevSecondsPerQuestion) ? secondsPerQuestion : prevSecondsPerQuestion);

            bestsJson.remove(sLevelId);
            bestsJson.put(sLevelId, currentJsonObj);
            AppUtils.savePrefsJson(cntx, "best_scores", bestsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setLevelId(Integer id) {
        levelId = id;
    }

    public static boolean hasReachedGoal() {
        return (GameState.getAnsweredCount() >= GameConfig.defaultMaxQuestions);
    }

    public static void reset() {
        questionCount = 0;
        correctCount = 0;
        wrongCount = 0;
        currentAnswer = "";
        operationType = 1;
        currentLevel = null;
        currentQuiz = null;
        timerRunning = false;
        adaptiveMode = false;
        gameLevel = 1;
        levelReached = 1;
        percentCorrect = 0.0;
        secondsPerQuestion = 0.0;
        levelComplete = null;
    }

    public static boolean checkLevelComplete() {
        if (levelComplete != null) return levelComplete;
        // The answered count replaces questionCount. With 7 correct, 3 wrong and 45 elapsed
        // seconds, this gives 70.0 percent and 4.5 seconds per question. With zero answers, the
        // stats keep their previous values.
        questionCount = GameState.getAnsweredCount();
        if (questionCount > 0) {
            percentCorrect = (Double.valueOf(correctCount) / questionCount) * 100;
            secondsPerQuestion = Double.valueOf(elapsedSeconds)
                / questionCount;
        }

        if (adaptiveMode) {
            // Both thresholds use a strict greater-than on the percent. Scoring exactly the
            // required percent fails.
            levelComplete = (percentCorrect > currentLevel.requiredPercent &&
                questionCount >= GameConfig.defaultMinQuestions);
            // bump their level if levelComplete == true
            if (levelComplete) {
                // Advances to the next level number while GameConfig.levels holds more levels than
                // this one's number; otherwise levelReached becomes 0.
                levelReached =
                    (GameConfig.levels.size() > currentLevel.levelNumber) ?
                        currentLevel.levelNumber + 1 : 0;
            }
        } else {
            levelComplete = (percentCorrect > GameConfig.defaultPassScore &&
                questionCount >= GameConfig.defaultMinQuestions);
        }
        return levelComplete;
    }
}
