/*
 * Runs a timed multiple-choice arithmetic quiz: each round shows a generated expression and four
 * numbers, one of them its integer answer and three distinct wrong values. onCreate resets the
 * shared static GameState, reads the intent extras, builds the level, prepares the sounds and
 * countdown, then posts the first question. A tap goes through checkAnswer, which scores it and
 * then either posts the next question or, outside adaptive mode, pauses the clock until the resume
 * button is pressed. Play ends in finishGame, which is reached from the goal check, the timer's
 * end or the exit dialog, and which opens the result screen if anything was answered.
 */
package com.altezo.mathexercisesgame.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.helpers.AdManager;
import com.altezo.mathexercisesgame.helpers.AppUtils;
import com.altezo.mathexercisesgame.helpers.CountdownTimer;
import com.altezo.mathexercisesgame.helpers.ExpressionGenerator;
import com.altezo.mathexercisesgame.helpers.MathUtils;
import com.altezo.mathexercisesgame.model.GameState;
import com.altezo.mathexercisesgame.model.Level;
import com.altezo.mathexercisesgame.model.QuestionData;
import com.altezo.mathexercisesgame.model.Quiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ExerciseFourOperationsOptionalActivity extends TransitionActivity {
    /**
     * Reported as the screen name in onResume.
     */
    String simpleName = ExerciseFourOperationsOptionalActivity.class.getSimpleName();

    /**
     * These are static and are replaced every time initSoundPool runs, which releases the old pool.
     */
    private static SoundPool soundPool;
    /**
     * Raw map from a sound resource id to the id SoundPool.load returned for it; playSound looks
     * sounds up by resource id.
     */
    private static HashMap soundIds;

    @BindView(R.id.relativeLayoutLevelInfoContainer) RelativeLayout relativeLayoutLevelInfoContainer;
    @BindView(R.id.txtViewLevelName) TextView txtViewLevelName;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.imageButtonExitGame) ImageButton imageButtonExitGame;
    @BindView(R.id.txtViewCountDownTimer) TextView txtViewCountDownTimer;
    @BindView(R.id.containerExpressions) RelativeLayout containerExpressions;
    @BindView(R.id.txtViewExpression) TextView txtViewExpression;

    @BindView(R.id.relativeLayoutContainerResultSmileys) RelativeLayout relativeLayoutContainerResultSmileys;
    @BindView(R.id.txtViewSadFace) TextView txtViewSadFace;

    @BindView(R.id.txtViewAnswerStats) TextView txtViewAnswerStats;
    @BindView(R.id.txtViewSmiley) TextView txtViewSmiley;
    @BindView(R.id.containerOptionsLines) LinearLayout containerOptionsLines;
    @BindView(R.id.txtViewOption1) TextView txtViewOption1;
    @BindView(R.id.txtViewOption2) TextView txtViewOption2;
    @BindView(R.id.txtViewOption3) TextView txtViewOption3;
    @BindView(R.id.txtViewOption4) TextView txtViewOption4;
    @BindView(R.id.floatingActionButtonResume) ImageButton floatingActionButtonResume;

    private AdManager helper = new AdManager(MyApplication.getAppContext());
    private QuestionData answerCalculator;

    /**
     * 1-based position (1 to 4) of the right option, matching the indexes of optionViews and
     * optionValues, which both hold a placeholder at index 0.
     */
    int correctIndex;
    /**
     * Set in showQuestion and cleared by the first tap in checkAnswer, so each question accepts
     * one answer.
     */
    boolean answerEnabled;

    ArrayList<TextView> optionViews = new ArrayList<>();
    ArrayList<Integer> optionValues = new ArrayList<>();

    private boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_four_operations_optional);
        ButterKnife.bind(this);

        // GameState is static and outlives this activity, so counts and flags from an earlier game
        // are cleared before the extras are written into it.
        GameState.reset();

        Bundle extras = getIntent().getExtras();
        // operationType 1, 2 or 3 selects the easy, medium or hard setup in setupLevel; it is read
        // with no default.
        GameState.operationType = extras.getInt("level");
        GameState.adaptiveMode = extras.getBoolean("isGame", false);
        GameState.gameLevel = extras.getInt("gameLevel", 1);

        GameState.setLevelId(Quiz.Mode.OPTIONAL.getCode());

        // Null placeholder so that option N sits at index N, as passed to checkAnswer.
        optionViews.add(null);
        optionViews.add(txtViewOption1);
        optionViews.add(txtViewOption2);
        optionViews.add(txtViewOption3);
        optionViews.add(txtViewOption4);

        setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        helper.initAdMob();

        initSoundPool();
        setupLevel();
        // Must follow setupLevel, because the countdown length is read from
        // GameState.currentLevel.timeLimit.
        initCountDownTimer();

        // The first question is generated and the clock started together in one posted task, 100
        // ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                generateQuestion();
                GameState.currentQuiz.start();
                GameState.timerRunning = true;
            }
        }, 100);
    }

    /**
     * The map is raw, so the looked-up value is cast to Integer; plays at half volume on both
     * channels, priority 1, no loop, normal rate.
     */
    private void playSound(int soundId) {
        if (GameConfig.soundEffectsEnabled) {
            soundPool.play((Integer) soundIds.get(soundId), 0.5f, 0.5f, 1, 0, 1);
        }
    }

    /**
     * reply is the tapped option's position 1 to 4; it is compared with correctIndex and both are
     * used as indexes into optionViews.
     */
    private void checkAnswer(int reply) {

        if (!answerEnabled) return;
        answerEnabled = false;

        try {
            boolean isCorrect = false;
            isCorrect = reply == correctIndex;
            TextView correctOptionView = optionViews.get(correctIndex);
            TextView selectedOptionView = optionViews.get(reply);

            // Delay before the next question is posted.
            int delayMillis = 500;

            Animation buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);

            if (isCorrect) {
                playSound(GameConfig.soundTrueResId);
                GameState.correctCount++;
                correctOptionView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor5));
                txtViewSmiley.setVisibility(View.VISIBLE);
            }
            else {
                // Outside adaptive mode a wrong answer freezes the clock and shows the resume
                // button; the next question then comes only from
                // onClickFloatingActionButtonResume.
                if (!GameState.adaptiveMode) {
                    GameState.currentQuiz.pause();
                    GameState.timerRunning = false;
                }

                playSound(GameConfig.soundFalseResId);
                GameState.wrongCount++;

                if (!GameState.adaptiveMode) {
                    delayMillis *= 2;
                    floatingActionButtonResume.setVisibility(View.VISIBLE);
                }
                // Both the right option (customColor5) and the chosen wrong one (customColor6) are
                // marked so the player sees the difference.
                correctOptionView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor5));

                selectedOptionView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor6));
                txtViewSadFace.setVisibility(View.VISIBLE);
                txtViewSadFace.startAnimation(buttonAnimation);
            }

            // For example 7 right and 2 wrong shows "+7/-2".
            txtViewAnswerStats.setText("+" + GameState.correctCount + "/-" + GameState.wrongCount);

            // Auto-advance happens for a right answer, and for any answer in adaptive mode.
            if (isCorrect || GameState.adaptiveMode) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        generateQuestion();
                    }
                }, delayMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses SoundPool.Builder from Lollipop on and the older constructor on the music stream below
     * it, with up to 10 streams either way.
     */
    private void initSoundPool() {
        if (soundPool != null) soundPool.release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(10)
                    .build();
        }
        else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        }
        soundIds = new HashMap(3);
        soundIds.put(GameConfig.soundTrueResId, soundPool.load(getApplicationContext(), GameConfig.soundTrueResId, 1));
        soundIds.put(GameConfig.soundFalseResId, soundPool.load(getApplicationContext(), GameConfig.soundFalseResId, 2));
    }

    private void initCountDownTimer() {
        // timeLimit is in seconds; the timer runs for that many milliseconds and ticks once a
        // second.
        GameState.currentQuiz = new CountdownTimer(GameState.currentLevel.timeLimit * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, with a timeLimit of 45 and 30000 ms left, it is 45 - 30 = 15.
                GameState.elapsedSeconds = GameState.currentLevel.timeLimit - TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // Shows minutes within the hour and seconds within the minute; for 125000 ms left,
                // minutes are 2 - 0 = 2 and seconds 125 - 120 = 5, giving "2:05".
                txtViewCountDownTimer.setText("" + String.format("%01d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                GameState.timerRunning = false;
                // finishGame is run 300 ms after the clock runs out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishGame();
                    }
                }, 300);
            }
        };
    }

    /**
     * Builds the next question and its four options, counts it, then hands over to
     * transitionToQuestion.
     */
    private void generateQuestion() {
        // Checked first, so reaching the goal ends the game instead of showing another question.
        if (GameState.hasReachedGoal()) {
            finishGame();
            return;
        }

        // The expression text comes from the current level's questions, options and number range.
        String question = ExpressionGenerator.generateExpression(GameState.currentLevel.questions, GameState.currentLevel.options, GameState.currentLevel.minNumber, GameState.currentLevel.maxNumber, false, GameState.currentLevel.randomized);

        answerCalculator = new QuestionData();
        answerCalculator.expression = question;

        int optionNumber = 4;
        Double answer;
        try {
            answer = answerCalculator.evaluateExpression();
            // intValue truncates toward zero, so an evaluated 7.5 is stored as "7".
            GameState.currentAnswer = Integer.toString(answer.intValue());
            // Shifted by one to skip the placeholder at index 0.
            correctIndex = MathUtils.randomInt(optionNumber) + 1;
            // The initializer block seeds the -1 placeholder at index 0.
            optionValues = new ArrayList<Integer>() {
                {
                    add(-1);
                }
            };
            int counter = 1;
            // Fills positions 1 to 4 in order; counter is the position being filled and moves on
            // only when a value is added, so a rejected candidate retries the same position.
            while (optionValues.size() < optionNumber + 1) {
                if (correctIndex == counter) {
                    // Generate correct answer
                    optionValues.add(answer.intValue());
                    counter++;
                }
                else {
                    Integer newOption = answer.intValue();

                    Boolean rangeRestriction = false;

                    // On a coin flip of 1, newOption keeps the answer's own value, the check below
                    // rejects it, and the loop simply tries again.
                    if (MathUtils.randomInt(2) == 1) {
                        rangeRestriction = true;
                    }

                    if (!rangeRestriction) {
                        // Pick a wrong option from a range scaled around the answer
                        Integer newOptionRangeStart = 0;
                        // Each sign of the answer picks its own range in the branches below.
                        Integer newOptionRangeEnd = answer.intValue() * 2;
                        if (answer == 0) {
                            newOptionRangeStart = -10;
                            newOptionRangeEnd = 10;
                        }
                        else if (answer > 0) {
                            // Positive answers, e.g. 2 gives 0 to 16, 4 gives 0 to 16, 20 gives 0
                            // to 40, 80 gives 40 to 120.
                            if (answer < 3) {
                                newOptionRangeStart = 0;
                                newOptionRangeEnd = answer.intValue() * 8;
                            }
                            else if (answer < 5) {
                                newOptionRangeStart = 0;
                                newOptionRangeEnd = answer.intValue() * 4;
                            }
                            else if (answer < 50) {
                                newOptionRangeStart = 0;
                                newOptionRangeEnd = answer.intValue() * 2;
                            }
                            else {
                                newOptionRangeStart = Double.valueOf(answer.intValue() * 0.5).intValue();
                                newOptionRangeEnd = answer.intValue() + Double.valueOf(answer.intValue() * 0.5).intValue();
                            }
                        }
                        else if (answer < 0) {
                            // Negative answers, e.g. -2 gives -16 to 16, -4 gives -16 to 16, -20
                            // gives -40 to 20, -80 gives -120 to 80.
                            if (answer > -3) {
                                newOptionRangeStart = answer.intValue() * 8;
                                newOptionRangeEnd = Math.abs(answer.intValue() * 8);
                            }
                            else if (answer > -5) {
                                newOptionRangeStart = answer.intValue() * 4;
                                newOptionRangeEnd = Math.abs(answer.intValue() * 4);
                            }
                            else if (answer > -50) {
                                newOptionRangeStart = answer.intValue() * 2;
                                newOptionRangeEnd = Math.abs(answer.intValue());
                            }
                            else {
                                newOptionRangeStart = Double.valueOf(answer.intValue() * 1.5).intValue();
                                newOptionRangeEnd = Math.abs(answer.intValue());
                            }
                        }
                        newOption = MathUtils.randomBetween(newOptionRangeStart, newOptionRangeEnd);
                    }

                    // Rejecting the answer itself and any repeat keeps the four shown options
                    // distinct.
                    if (newOption.intValue() != answer.intValue() && !optionValues.contains(newOption)) {
                        optionValues.add(newOption);
                        counter++;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are printed, and the question is still counted and shown.
            e.printStackTrace();
        }

        // questionCount of 1 makes transitionToQuestion show the first question without animation.
        GameState.questionCount++;

        transitionToQuestion();
    }

    /**
     * From the second question on, slides the old content out, swaps it, and slides the new
     * content in.
     */
    private void transitionToQuestion() {
        if (GameState.questionCount == 1) {
            showQuestion();
        }
        else {
            Animation exprOutAnimation = AnimationUtils.loadAnimation(this, R.anim.left_out);
            Animation exprInAnimation = AnimationUtils.loadAnimation(this, R.anim.left_in);

            Animation optionsOutAnimation = AnimationUtils.loadAnimation(this, R.anim.right_out);
            Animation optionsInAnimation = AnimationUtils.loadAnimation(this, R.anim.right_in);
            // Both containers slide out, but only the expression's out-animation has a listener,
            // so its end alone swaps the content and starts both in-animations.
            containerExpressions.startAnimation(exprOutAnimation);
            containerOptionsLines.startAnimation(optionsOutAnimation);

            exprOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showQuestion();
                    containerExpressions.startAnimation(exprInAnimation);
                    containerOptionsLines.startAnimation(optionsInAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }

    private void showQuestion() {
        // Clears the previous answer's feedback and re-enables answering.
        txtViewSmiley.setVisibility(View.INVISIBLE);
        txtViewSadFace.setVisibility(View.INVISIBLE);
        answerEnabled = true;
        // GONE in adaptive mode, where the button is never used; INVISIBLE otherwise so it keeps
        // its space in the layout.
        floatingActionButtonResume.setVisibility(GameState.adaptiveMode ? View.GONE : View.INVISIBLE);

        // Shown with "x" for "*" and the division sign for "/", e.g. "6/3*2" displays as "6÷3x2".
        txtViewExpression.setText(answerCalculator.expression.replace("*", "x").replace("/", "\u00F7"));
        // Starts at -1 so that after the increment it equals the list index; the null at index 0
        // is skipped.
        int optionCounter = -1;
        for (TextView optionView : optionViews) {
            optionCounter++;
            if (optionView == null) continue;
            // Resets the highlight colors left by checkAnswer.
            optionView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor3));
            optionView.setText(Integer.toString(optionValues.get(optionCounter)));
        }
    }

    public void finishGame() {
        // The clock is cancelled first whichever path led here.
        GameState.currentQuiz.cancel();

        if (GameState.adaptiveMode) {
            // Only adaptive mode stores progress.
            GameState.saveProgress(getApplicationContext());
        }
        // With no answers the activity just closes; otherwise the result screen opens, and this
        // activity finishes in both cases.
        if (GameState.getAnsweredCount() > 0) {
            Intent intent = new Intent(this, GameResultActivity.class);
            Bundle extras = new Bundle();
            // Only the mode is passed; the results stay in the static GameState.
            extras.putInt("gameTypeId", Quiz.Mode.OPTIONAL.getCode());
            intent.putExtras(extras);
            startActivity(intent);
        }
        finish();
    }

    public void setupLevel() {
        if (GameState.adaptiveMode) {
            // In adaptive mode, gameLevel (from the "gameLevel" extra, default 1) must be a
            // valid key in GameConfig.levels.
            GameState.currentLevel = GameConfig.levels.get(GameState.gameLevel);
            txtViewLevelName.setText(String.valueOf(GameState.currentLevel.levelNumber));
            int levelColor = ContextCompat.getColor(getApplicationContext(), GameState.currentLevel.difficulty.colorResId);
            AppUtils.setStatusBarColor(getApplicationContext(), getWindow(), levelColor);
            relativeLayoutLevelInfoContainer.setBackgroundColor(levelColor);
            txtViewCountDownTimer.setTextColor(levelColor);
            txtViewAnswerStats.setTextColor(levelColor);
        }
        else {
            // Outside adaptive mode a new Level with the four operators is built and then tuned by
            // operationType: 1 sets 45 s and templates 0 to 1; 2 sets 120 s, maxNumber 20,
            // randomized and templates 0 to 4; 3 sets 180 s, maxNumber 50, randomized and
            // templates from 5 to the end.
            GameState.currentLevel = new Level(1, new String[] {"+", "-", "*", "/"}, 0, 10, false);
            ArrayList<String[]> templates = new ArrayList<>();
            switch (GameState.operationType) {
                case 1:
                    GameState.currentLevel.timeLimit = 45;

                    templates.add(GameConfig.expressionTemplates.get(0));
                    templates.add(GameConfig.expressionTemplates.get(1));
                    break;
                case 2:
                    GameState.currentLevel.timeLimit = 120;
                    GameState.currentLevel.maxNumber = 20;
                    GameState.currentLevel.randomized = true;

                    templates.add(GameConfig.expressionTemplates.get(0));
                    templates.add(GameConfig.expressionTemplates.get(1));
                    templates.add(GameConfig.expressionTemplates.get(2));
                    templates.add(GameConfig.expressionTemplates.get(3));
                    templates.add(GameConfig.expressionTemplates.get(4));
                    break;
                case 3:
                    GameState.currentLevel.timeLimit = 180;
                    GameState.currentLevel.maxNumber = 50;
                    GameState.currentLevel.randomized = true;
                    for (int i = 5; i < GameConfig.expressionTemplates.size(); i++) {
                        templates.add(GameConfig.expressionTemplates.get(i));
                    }
                    break;
                default:
                    break;
            }
            GameState.currentLevel.addQuestions(templates);

            String levels[] = new String[]{getString(R.string.word_level_easy), getString(R.string.word_level_medium), getString(R.string.word_level_hard)};
            // operationType must be 1 to 3 here, since it indexes the three level names.
            String levelName = levels[GameState.operationType - 1];
            // The level header is used only in adaptive mode.
            relativeLayoutLevelInfoContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The timer is paused when the dialog is shown and resumed only by "continue", unless a
        // wrong answer left it waiting for the resume button.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppDialogTheme));
        builder.setTitle(R.string.word_exit);
        // Exit goes through finishGame, so answers given so far still reach the result screen.
        builder.setNegativeButton(R.string.word_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishGame();
            }
        });
        builder.setNeutralButton(R.string.word_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // A clock paused by a wrong answer waits for the resume button.
                if (floatingActionButtonResume.getVisibility() != View.VISIBLE) {
                    GameState.currentQuiz.resume();
                    GameState.timerRunning = true;
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        // The dialog is not cancelable, so the player must choose exit or continue, and the dialog
        // never leaves the timer paused by it.
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.ic_launcher_without_bg);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The pause is tied to the dialog being shown, not to the back press itself.
                GameState.currentQuiz.pause();
                GameState.timerRunning = false;
            }
        });
        alertDialog.show();
    }

    @OnClick(R.id.floatingActionButtonResume)
    public void onClickFloatingActionButtonResume(View view) {
        // Hidden at once, so a second tap can't advance again.
        floatingActionButtonResume.setVisibility(View.INVISIBLE);
        // A new question is generated before the clock resumes.
        generateQuestion();
        // The button only appears outside adaptive mode, where checkAnswer paused the clock.
        if (!GameState.adaptiveMode) {
            GameState.currentQuiz.resume();
            GameState.timerRunning = true;
        }
    }

    @OnClick(R.id.imageButtonExitGame)
    public void onClickImageButtonExitGame(View view) {
        // The exit button opens the same confirmation dialog as the back key.
        onBackPressed();
    }

    /**
     * Each option passes its 1-based position, matching its index in optionViews.
     */
    @OnClick(R.id.txtViewOption1)
    public void onClickTxtViewOption1() {
        checkAnswer(1);
    }

    @OnClick(R.id.txtViewOption2)
    public void onClickTxtViewOption2() {
        checkAnswer(2);
    }

    @OnClick(R.id.txtViewOption3)
    public void onClickTxtViewOption3() {
        checkAnswer(3);
    }

    @OnClick(R.id.txtViewOption4)
    public void onClickTxtViewOption4() {
        checkAnswer(4);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            // The toolbar's up arrow also opens the exit dialog instead of navigating up.
            case android.R.id.home:
                onBackPressed();
                retValue = true;
                break;

            default:
                retValue = super.onOptionsItemSelected(item);
        }

        return retValue;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen views are reported under the class's simple name.
        MyApplication.getInstance().trackScreen(simpleName);
    }

    @Override
    protected void onDestroy() {
        // Destroyed without finishGame, e.g. on rotation: this game's clock must not end the next.
        if (!isFinishing()) GameState.currentQuiz.cancel();
        super.onDestroy();
    }

    /**
     * Sizes the four options from the container's measured width, which is known once the window
     * has focus; runs again on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Double maxSizeHeight = height * 0.22;
        int maxButtonHeight = new Double((height * 0.22)).intValue();

        // The 60 px covers two options' 10 px left and right margins (40) plus the container's 10
        // px padding on each side (20). For a 700 px container, itemSize is (700 - 60) / 2 = 320.
        int itemSize = (containerOptionsLines.getWidth() - 60) / 2;
        // Height is capped at 22% of the screen; on a 1280 px screen the cap is 281, so a 320 px
        // item becomes 320 x 281.
        int buttonHeight = itemSize > maxButtonHeight ? maxButtonHeight : itemSize;
        int optionCounter = -1;
        for (TextView optionView : optionViews) {
            optionCounter++;
            if (optionView == null) continue;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, buttonHeight);
            layoutParams.setMargins(10, 10, 10, 10);
            optionView.setLayoutParams(layoutParams);
        }

        containerOptionsLines.setPadding(10, 10, 10, 10);
    }
}
