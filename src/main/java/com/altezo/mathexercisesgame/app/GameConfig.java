/*
 * Holds the game's process-wide settings as static fields and builds the static lookup tables the
 * rest of the game reads: expression templates, exercise types, rank categories and the numbered
 * level table. loadPreferences overwrites the sound and locale fields from the default shared
 * preferences, and getUserLevel reads a player's saved level per quiz type from stored JSON.
 * initLevels fetches templates by list index, so initExpressionTemplates must have run first or
 * the first get(0) throws IndexOutOfBoundsException. initExerciseTypes and initLevels resolve
 * their display names through MyApplication's context, so the application instance must already
 * exist.
 */
package com.altezo.mathexercisesgame.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.model.Level;
import com.altezo.mathexercisesgame.model.Rank;
import com.altezo.mathexercisesgame.model.Quiz;
import com.altezo.mathexercisesgame.helpers.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConfig {

    public static boolean allLevelsUnlocked = false;
    public static boolean showAnswers = true;

    // locale configuration
    public static String locale = null;

    /**
     * Set once when the class is first loaded, not when any game starts.
     */
    public static Date createdDate = new Date();
    public static String checksumSeed = "59F1E4FE95D736931C9AD8963ADBABFB";
    public static int soundTrueResId = R.raw.sound_true;
    public static int soundFalseResId =  R.raw.sound_false;
    public static boolean soundEffectsEnabled = true;

    /**
     * Each entry is a String[] of either one part or three parts. Three-part entries always have
     * "$" alone in the middle. Entries are made only of the placeholders N and $, spaces and
     * parentheses.
     */
    public static ArrayList<String[]> expressionTemplates = new ArrayList<>();
    /**
     * Keyed by level number, so iterating the TreeMap visits levels in ascending order, 1 through
     * 36 once initLevels has run.
     */
    public static TreeMap<Integer, Level> levels = new TreeMap<>();
    /**
     * Keyed by the Quiz.Mode code that each Quiz is also built with.
     */
    public static TreeMap<Integer, Quiz> exerciseTypes = new TreeMap<>();
    /**
     * Keyed by each Rank.Tier's points value, so categories iterate in ascending order of points.
     */
    public static TreeMap<Integer, Rank> levelCategories = new TreeMap<>();

    // default exercise settings
    public static int defaultQuestionCount = 10;
    public static int defaultTimeLimit = 90;
    public static int defaultPassScore = 30;
    public static int defaultMinQuestions = 10;
    public static int defaultMaxQuestions = 15;


    /**
     * Each getter falls back to the field's current value when the key is absent. On a first run
     * the defaults above survive, and locale stays null until one is saved.
     */
    public static void loadPreferences(Context ctx)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        soundEffectsEnabled = prefs.getBoolean("sound_effects", soundEffectsEnabled);
        locale = prefs.getString("locale", locale);
    }

    /**
     * The size guard plus synchronized makes repeat calls a no-op rather than appending
     * duplicates. The list is filled locally and assigned at the end, so the field goes from empty
     * to all 40 entries in one assignment.
     */
    public static synchronized void initExpressionTemplates()
    {
        if(expressionTemplates.size() <= 0)
        {
            ArrayList<String[]> list = new ArrayList<>();
            // Position matters: initLevels selects entries by index (0 to 1, 2 to 6, 7 to 11 and
            // 12 to 39). Inserting, removing or reordering an entry here changes which shapes the
            // levels use, and dropping below 40 entries makes initLevels throw.
            list.add(new String[]{"N $ N"});
            list.add(new String[]{"N $ N $ N"});
            // From here on, compound shapes are stored as left part, "$", right part. Single-part
            // entries, such as index 0 and index 7, keep the whole shape in one string.
            list.add(new String[]{"(N$N)", "$", "N"});
            list.add(new String[]{"N", "$", "(N$N)"});
            list.add(new String[]{"(N$N)", "$", "(N$N)"});
            list.add(new String[]{"(N$N$N)", "$", "N"});
            list.add(new String[]{"N", "$", "(N$N$N)"});
            list.add(new String[]{"N $ N $ N $ N"});
            list.add(new String[]{"N", "$", "(N $ (N$N))"});
            list.add(new String[]{"N", "$", "((N$N) $ N)"});
            list.add(new String[]{"(N $ (N$N))", "$", "N"});
            list.add(new String[]{"((N$N) $ N)", "$", "N"});
            list.add(new String[]{"N $ N $ N", "$", "(N$N)"});
            list.add(new String[]{"N $ N", "$", "(N$N) $ N"});
            list.add(new String[]{"N $ (N$N)", "$", "N $ N"});
            list.add(new String[]{"(N$N)", "$", "N $ N $ N"});
            list.add(new String[]{"N $ (N$N)", "$", "(N$N)"});
            list.add(new String[]{"(N$N)", "$", "(N$N) $ N"});
            list.add(new String[]{"(N$N) $ N", "$", "(N$N)"});
            list.add(new String[]{"N $ N", "$", "(N$N$N)"});
            list.add(new String[]{"N $ (N$N$N) $ N"});
            list.add(new String[]{"(N$N$N)", "$", "N $ N"});
            list.add(new String[]{"(N$N)", "$", "(N$N$N)"});
            list.add(new String[]{"(N$N$N)", "$", "(N$N)"});
            list.add(new String[]{"N", "$", "(N$N$N$N)"});
            list.add(new String[]{"(N$N$N$N)", "$", "N"});
            list.add(new String[]{"N", "$", "((N$N) $ (N$N))"});
            list.add(new String[]{"((N$N) $ (N$N))", "$", "N"});
            list.add(new String[]{"(N$N)", "$", "((N$N) $ N)"});
            list.add(new String[]{"(N$N)", "$", "(N $ (N$N))"});
            list.add(new String[]{"((N$N) $ N)", "$", "(N$N)"});
            list.add(new String[]{"(N $ (N$N))", "$", "(N$N)"});
            list.add(new String[]{"N", "$", "(N $ (N$N$N))"});
            list.add(new String[]{"N", "$", "((N$N$N) $ N)"});
            list.add(new String[]{"((N$N$N) $ N)", "$", "N"});
            list.add(new String[]{"(((N$N)$N) $ N)", "$", "N"});
            list.add(new String[]{"((N$(N$N)) $ N)", "$", "N"});
            list.add(new String[]{"N", "$", "(((N$N)$N) $ N)"});
            list.add(new String[]{"N", "$", "((N$(N$N)) $ N)"});
            list.add(new String[]{"N $ N $ N $ N $ N"});

            // Reached only when the list was empty. Afterwards the field refers to the new list,
            // indices 0 to 39.
            expressionTemplates = list;
        }
    }

    /**
     * Returns 1 when nothing is saved for this quiz type, when the key is missing, or when parsing
     * fails. The JSON key is the quiz type's decimal string; for example, quizType 2 is looked up
     * as "2".
     */
    public static Integer getUserLevel(Context ctx, Integer quizType)
    {
        Integer currentLevel = 1;
        try {
            JSONObject savedJson = AppUtils.loadPrefsJson(ctx, "user_levels");
            if(savedJson.has(String.valueOf(quizType))) {
                // If the stored value cannot be read as an int, getInt throws JSONException before
                // assigning. The catch below then leaves currentLevel at 1.
                currentLevel = savedJson.getInt(String.valueOf(quizType));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return currentLevel;
    }

    /**
     * Registers three quiz types keyed by their mode codes. Titles are read from string resources
     * only on the first successful call. Because of the size guard, a later locale change does not
     * refresh them unless the map is cleared first.
     */
    public static synchronized void initExerciseTypes() {
        if (exerciseTypes.size() <= 0) {
            GameConfig.exerciseTypes.put(Quiz.Mode.FOUR_OPERATION.getCode(),
                    new Quiz(Quiz.Mode.FOUR_OPERATION.getCode(), MyApplication.getInstance().getApplicationContext().getString(R.string.activity_title_four_operations)));
            GameConfig.exerciseTypes.put(Quiz.Mode.TRUE_FALSE.getCode(),
                    new Quiz(Quiz.Mode.TRUE_FALSE.getCode(), MyApplication.getInstance().getApplicationContext().getString(R.string.activity_title_exercise_true_false)));
            GameConfig.exerciseTypes.put(Quiz.Mode.OPTIONAL.getCode(),
                    new Quiz(Quiz.Mode.OPTIONAL.getCode(), MyApplication.getInstance().getApplicationContext().getString(R.string.activity_title_four_operations_optional)));
        }
    }

    /**
     * Builds four rank categories and levels 1 to 36, each with operator symbols, templates, a
     * time limit and a rank. Within a tier the fourth constructor argument grows while the
     * operator set widens; for example, levels 7, 8 and 9 share four operators but pass 10, 20 and
     * 30.
     */
    public static synchronized void initLevels()
    {
        // Only the levels map is checked. If levels were cleared but levelCategories were not, the
        // puts below replace the four existing keys, because TreeMap.put overwrites equal keys.
        if(levels.size() <= 0)
        {
            // Each rank takes its tier's points, a localized name and a color resource id. The
            // same four Rank objects are then shared by every level in their tier.
            Rank bronze = new Rank(Rank.Tier.BRONZE.getPoints(), MyApplication.getAppContext().getString(R.string.game_level_category_bronze_name), R.color.customColorBronze);
            Rank silver = new Rank(Rank.Tier.SILVER.getPoints(), MyApplication.getAppContext().getString(R.string.game_level_category_silver_name), R.color.customColorSilver);
            Rank gold = new Rank(Rank.Tier.GOLD.getPoints(), MyApplication.getAppContext().getString(R.string.game_level_category_gold_name), R.color.customColorGold);
            Rank platinum = new Rank(Rank.Tier.PLATINUM.getPoints(), MyApplication.getAppContext().getString(R.string.game_level_category_platinum_name), R.color.customColorPlatinum);

            levelCategories.put(Rank.Tier.BRONZE.getPoints(), bronze);
            levelCategories.put(Rank.Tier.SILVER.getPoints(), silver);
            levelCategories.put(Rank.Tier.GOLD.getPoints(), gold);
            levelCategories.put(Rank.Tier.PLATINUM.getPoints(), platinum);

            // Bronze tier, levels 1 to 9. Levels 1 to 4 each use one operator with template 0
            // only, and their time limits are 30 or 35.
            levels.put(1, new Level(1, new String[]{"+"}, 0, 10, false));
            // Arrays.asList wraps the one-element array and ArrayList copies its references, so
            // the list holds the same String[] object stored at expressionTemplates index 0.
            levels.get(1).addQuestions(new ArrayList<String[]>(Arrays.asList(new String[][]{expressionTemplates.get(0)}))).setTimeLimit(30).setDifficulty(bronze);

            levels.put(2, new Level(2, new String[]{"-"}, 0, 10, false));
            levels.get(2).addQuestions(new ArrayList<String[]>(Arrays.asList(new String[][]{expressionTemplates.get(0)}))).setTimeLimit(30).setDifficulty(bronze);

            levels.put(3, new Level(3, new String[]{"*"}, 0, 10, false));
            levels.get(3).addQuestions(new ArrayList<String[]>(Arrays.asList(new String[][]{expressionTemplates.get(0)}))).setTimeLimit(30).setDifficulty(bronze);

            levels.put(4, new Level(4, new String[]{"/"}, 0, 10, false));
            levels.get(4).addQuestions(new ArrayList<String[]>(Arrays.asList(new String[][]{expressionTemplates.get(0)}))).setTimeLimit(35).setDifficulty(bronze);

            levels.put(5, new Level(5, new String[]{"+" , "-"}, 0, 10, false));
            // Level 5 is the only bronze level that mixes in a three-part template (index 2).
            // Levels 6 to 9 use indices 0 and 1 instead.
            levels.get(5).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(0), expressionTemplates.get(2)))).setTimeLimit(35).setDifficulty(bronze);

            levels.put(6, new Level(6, new String[]{"+" , "-", "*"}, 0, 10, false));
            levels.get(6).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(0), expressionTemplates.get(1)))).setTimeLimit(35).setDifficulty(bronze);

            levels.put(7, new Level(7, new String[]{"+" , "-", "*", "/"}, 0, 10, false));
            levels.get(7).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(0), expressionTemplates.get(1)))).setTimeLimit(40).setDifficulty(bronze);

            // Levels 7, 8 and 9 keep the same operators, templates and 40-second limit. Only the
            // fourth constructor argument changes, from 10 to 20 to 30.
            levels.put(8, new Level(8, new String[]{"+" , "-", "*", "/"}, 0, 20, false));
            levels.get(8).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(0), expressionTemplates.get(1)))).setTimeLimit(40).setDifficulty(bronze);

            levels.put(9, new Level(9, new String[]{"+" , "-", "*", "/"}, 0, 30, false));
            levels.get(9).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(0), expressionTemplates.get(1)))).setTimeLimit(40).setDifficulty(bronze);


            // Silver tier, levels 10 to 18. Levels 10 to 13 use three-part templates 2 and 3, and
            // time limits rise from 60 to 75.
            levels.put(10, new Level(10, new String[]{"+"}, 0, 20, false));
            levels.get(10).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(2), expressionTemplates.get(3)))).setTimeLimit(60).setDifficulty(silver);

            levels.put(11, new Level(11, new String[]{"-"}, 0, 20, false));
            levels.get(11).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(2), expressionTemplates.get(3)))).setTimeLimit(60).setDifficulty(silver);

            levels.put(12, new Level(12, new String[]{"-" , "*"}, 0, 20, false));
            levels.get(12).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(2), expressionTemplates.get(3)))).setTimeLimit(60).setDifficulty(silver);

            levels.put(13, new Level(13, new String[]{"/"}, 0, 20, false));
            levels.get(13).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(2), expressionTemplates.get(3)))).setTimeLimit(75).setDifficulty(silver);

            levels.put(14, new Level(14, new String[]{"+" , "-"}, 0, 20, false));
            // From level 14, silver levels use templates 2 to 6, adding entries with parentheses
            // on both sides or three-number groups.
            levels.get(14).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(2), expressionTemplates.get(3), expressionTemplates.get(4), expressionTemplates.get(5), expressionTemplates.get(6)))).setTimeLimit(75).setDifficulty(silver);

            levels.put(15, new Level(15, new String[]{"+" , "-", "*"}, 0, 20, false));
            levels.get(15).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(2), expressionTemplates.get(3), expressionTemplates.get(4), expressionTemplates.get(5), expressionTemplates.get(6)))).setTimeLimit(75).setDifficulty(silver);

            // Levels 16 to 18 use all four operators with a 90-second limit. The fourth argument
            // steps 30, 40, 50.
            levels.put(16, new Level(16, new String[]{"+" , "-", "*", "/"}, 0, 30, false));
            levels.get(16).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(2), expressionTemplates.get(3), expressionTemplates.get(4), expressionTemplates.get(5), expressionTemplates.get(6)))).setTimeLimit(90).setDifficulty(silver);

            levels.put(17, new Level(17, new String[]{"+" , "-", "*", "/"}, 0, 40, false));
            levels.get(17).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(2), expressionTemplates.get(3), expressionTemplates.get(4), expressionTemplates.get(5), expressionTemplates.get(6)))).setTimeLimit(90).setDifficulty(silver);

            levels.put(18, new Level(18, new String[]{"+" , "-", "*", "/"}, 0, 50, false));
            levels.get(18).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(2), expressionTemplates.get(3), expressionTemplates.get(4), expressionTemplates.get(5), expressionTemplates.get(6)))).setTimeLimit(90).setDifficulty(silver);


            // Gold tier, levels 19 to 27, all using templates 7 to 11. These hold four-number
            // shapes and nested parentheses, and time limits run from 120 to 150.
            levels.put(19, new Level(19, new String[] { "+" , "-" }, 0, 20, false));
            levels.get(19).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(7), expressionTemplates.get(8), expressionTemplates.get(9), expressionTemplates.get(10), expressionTemplates.get(11)))).setTimeLimit(120).setDifficulty(gold);

            levels.put(20, new Level(20, new String[]{"+" , "-"}, 0, 20, false));
            levels.get(20).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(7), expressionTemplates.get(8), expressionTemplates.get(9), expressionTemplates.get(10), expressionTemplates.get(11)))).setTimeLimit(120).setDifficulty(gold);

            levels.put(21, new Level(21, new String[]{"+" , "-", "*"}, 0, 20, false));
            levels.get(21).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(7), expressionTemplates.get(8), expressionTemplates.get(9), expressionTemplates.get(10), expressionTemplates.get(11)))).setTimeLimit(120).setDifficulty(gold);

            levels.put(22, new Level(22, new String[]{"+" , "-", "*", "/"}, 0, 20, false));
            levels.get(22).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(7), expressionTemplates.get(8), expressionTemplates.get(9), expressionTemplates.get(10), expressionTemplates.get(11)))).setTimeLimit(135).setDifficulty(gold);

            levels.put(23, new Level(23, new String[]{"+" , "-", "*", "/"}, 0, 30, false));
            levels.get(23).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(7), expressionTemplates.get(8), expressionTemplates.get(9), expressionTemplates.get(10), expressionTemplates.get(11)))).setTimeLimit(135).setDifficulty(gold);

            levels.put(24, new Level(24, new String[]{"+" , "-", "*", "/"}, 0, 40, false));
            levels.get(24).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(7), expressionTemplates.get(8), expressionTemplates.get(9), expressionTemplates.get(10), expressionTemplates.get(11)))).setTimeLimit(135).setDifficulty(gold);

            // The fourth argument now steps by 20 (60, 80, 100) instead of 10.
            levels.put(25, new Level(25, new String[]{"+" , "-", "*", "/"}, 0, 60, false));
            levels.get(25).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(7), expressionTemplates.get(8), expressionTemplates.get(9), expressionTemplates.get(10), expressionTemplates.get(11)))).setTimeLimit(150).setDifficulty(gold);

            levels.put(26, new Level(26, new String[]{"+" , "-", "*", "/"}, 0, 80, false));
            levels.get(26).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(7), expressionTemplates.get(8), expressionTemplates.get(9), expressionTemplates.get(10), expressionTemplates.get(11)))).setTimeLimit(150).setDifficulty(gold);

            levels.put(27, new Level(27, new String[]{"+" , "-", "*", "/"}, 0, 100, false));
            levels.get(27).addQuestions(new ArrayList<>(Arrays.asList(expressionTemplates.get(7), expressionTemplates.get(8), expressionTemplates.get(9), expressionTemplates.get(10), expressionTemplates.get(11)))).setTimeLimit(150).setDifficulty(gold);


            // Collects templates 12 to 39, 28 entries in all, into one list for the platinum
            // levels.
            ArrayList<String[]> expressionTemplatesNogroup = new ArrayList<>();
            // The upper bound 40 equals the number of templates built by initExpressionTemplates.
            // Any shorter template list makes get throw here.
            for(int i = 12; i < 40; i++)
            {
                expressionTemplatesNogroup.add(expressionTemplates.get(i));
            }

            // Platinum tier, levels 28 to 36. The same list object built above is passed to each
            // of these levels.
            levels.put(28, new Level(28, new String[] { "+" , "-"}, 0, 20, false));
            levels.get(28).addQuestions(expressionTemplatesNogroup).setTimeLimit(120).setDifficulty(platinum);

            // From level 29 the fourth argument climbs by 10 per level, from 30 to 100 at level
            // 36. Time limits go 120, 150, 165 in groups of three levels.
            levels.put(29, new Level(29, new String[]{"+", "-", "*"}, 0, 30, false));
            levels.get(29).addQuestions(expressionTemplatesNogroup).setTimeLimit(120).setDifficulty(platinum);

            levels.put(30, new Level(30, new String[]{"+", "-", "*", "/"}, 0, 40, false));
            levels.get(30).addQuestions(expressionTemplatesNogroup).setTimeLimit(120).setDifficulty(platinum);

            levels.put(31, new Level(31, new String[]{"+", "-", "*", "/"}, 0, 50, false));
            levels.get(31).addQuestions(expressionTemplatesNogroup).setTimeLimit(150).setDifficulty(platinum);

            levels.put(32, new Level(32, new String[]{"+", "-", "*", "/"}, 0, 60, false));
            levels.get(32).addQuestions(expressionTemplatesNogroup).setTimeLimit(150).setDifficulty(platinum);

            levels.put(33, new Level(33, new String[]{"+", "-", "*", "/"}, 0, 70, false));
            levels.get(33).addQuestions(expressionTemplatesNogroup).setTimeLimit(150).setDifficulty(platinum);

            levels.put(34, new Level(34, new String[]{"+", "-", "*", "/"}, 0, 80, false));
            levels.get(34).addQuestions(expressionTemplatesNogroup).setTimeLimit(165).setDifficulty(platinum);

            levels.put(35, new Level(35, new String[]{"+", "-", "*", "/"}, 0, 90, false));
            levels.get(35).addQuestions(expressionTemplatesNogroup).setTimeLimit(165).setDifficulty(platinum);

            levels.put(36, new Level(36, new String[]{"+", "-", "*", "/"}, 0, 100, false));
            levels.get(36).addQuestions(expressionTemplatesNogroup).setTimeLimit(165).setDifficulty(platinum);
        }
    }
}
