/*
 * Runs a timed arithmetic quiz. onCreate reads the mode from the intent extras into the shared
 * static GameState, builds the level, sound pool and countdown, and 100 ms later shows the first
 * expression and starts the clock. nextExpression takes each question from ExpressionGenerator and
 * stores its integer result in GameState.currentAnswer, then transitionToNext animates the old
 * question out and calls resetInputView to show the new one. A text watcher judges the input once
 * it reaches the answer's length, updates the counts, and either schedules the next question or,
 * outside adaptive mode, pauses the clock on a wrong answer until the resume button is tapped.
 * finishGame ends the run from the timer, the goal check or the exit dialog.
 */
package com.altezo.mathexercisesgame.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.altezo.mathexercisesgame.helpers.CustomKeyboardView;
import com.altezo.mathexercisesgame.helpers.ExpressionGenerator;
import com.altezo.mathexercisesgame.helpers.KeyboardActionHandler;
import com.altezo.mathexercisesgame.model.GameState;
import com.altezo.mathexercisesgame.model.Level;
import com.altezo.mathexercisesgame.model.QuestionData;
import com.altezo.mathexercisesgame.model.Quiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * ButterKnife binds the annotated views in onCreate. The counts, current level, expected answer
 * and timer live in static GameState fields, which every method here reads and writes instead of
 * activity fields.
 */
public class ExerciseFourOperationsActivity extends TransitionActivity {

    @BindView(R.id.txtViewExpression)
    TextView txtViewExpression;

    @BindView(R.id.editTextExpression)
    EditText editTextExpression;

    @BindView(R.id.txtViewAnswerStats)
    TextView txtViewAnswerStats;

    @BindView(R.id.imageButtonExitGame)
    ImageButton imageButtonExitGame;

    @BindView(R.id.containerExpressions)
    RelativeLayout containerExpressions;

    @BindView(R.id.floatingActionButtonResume)
    ImageButton floatingActionButtonResume;

    @BindView(R.id.imageViewResultWrongIcon)
    ImageView imageViewResultWrongIcon;

    @BindView(R.id.txtViewSadFace)
    TextView txtViewSadFace;

    @BindView(R.id.txtViewSmiley)
    TextView txtViewSmiley;

    @BindView(R.id.txtViewCountDownTimer)
    TextView txtViewCountDownTimer;

    @BindView(R.id.relativeLayoutContainerResultSmileys)
    RelativeLayout relativeLayoutContainerResultSmileys;

    @BindView(R.id.relativeLayoutLevelInfoContainer)
    RelativeLayout relativeLayoutLevelInfoContainer;

    @BindView(R.id.txtViewLevelName)
    TextView txtViewLevelName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private Keyboard keyboard;

    /**
     * Shows the numeric keyboard built in onCreate; its key presses go to KeyboardActionHandler
     * rather than the system input method, which onCreate keeps hidden.
     */
    private CustomKeyboardView keyboardView;

    /**
     * The current question. resetInputView displays its text, and the answer watcher evaluates it
     * again on every edit to get the expected result.
     */
    private QuestionData expression;

    /**
     * Static, so each onCreate replaces the pool and id map for every instance, releasing the
     * pool before; playSound before initSoundPool would throw on the null map.
     */
    private static SoundPool soundPool;
    /**
     * Maps a raw resource id from GameConfig to the sample id that soundPool.load returned. The
     * map is raw-typed, so playSound casts the value it reads.
     */
    private static HashMap soundIds;

    String tag = ExerciseFourOperationsActivity.class.getSimpleName();

    private AdManager helper = new AdManager(MyApplication.getAppContext());

    private boolean busy = false;

    /**
     * Plays the sample loaded for a resource id at half volume on both channels, priority 1, no
     * loop and normal rate, and does nothing when sound effects are off. The id must be one that
     * initSoundPool registered, or unboxing the missing value throws NullPointerException.
     */
    private void playSound(int id) {
        if (GameConfig.soundEffectsEnabled) {
            float volume = 0.5f;
            int resourceId = (int) soundIds.get(id);
            soundPool.play(resourceId, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Releases any earlier pool and creates one with up to 10 streams: through the Builder on
     * Lollipop and later, through the constructor with the music stream before. It then loads the
     * right-answer and wrong-answer sounds and keys each by its resource id.
     */
    private void initSoundPool() {
        if (soundPool != null) soundPool.release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        }
        soundIds = new HashMap(3);
        soundIds.put(GameConfig.soundTrueResId, soundPool.load(getApplicationContext(), GameConfig.soundTrueResId, 1));
        soundIds.put(GameConfig.soundFalseResId, soundPool.load(getApplicationContext(), GameConfig.soundFalseResId, 2));
    }

    /**
     * Replaces GameState.currentQuiz with a countdown of the level's timeLimit seconds that ticks
     * once a second. loadLevel must already have set currentLevel, and the clock only runs once
     * the delayed task in onCreate starts it.
     */
    private void initTimer() {
        GameState.currentQuiz = new CountdownTimer(GameState.currentLevel.timeLimit * 1000, 1000) {

            @Override
            public void onFinish() {
                // The running flag drops at once, but finishGame runs 300 ms after the clock
                // reaches zero.
                GameState.timerRunning = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishGame();
                    }
                },300);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // With timeLimit 45 and 30000 ms left it is 15.
                GameState.elapsedSeconds = GameState.currentLevel.timeLimit - TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // Formats the remaining time as m:ss, using minutes within the hour and seconds
                // within the minute. For 125000 ms, toMinutes gives 2 with 0 hours to subtract,
                // and 125 seconds minus 120 gives 5, so the text is "2:05".
                txtViewCountDownTimer.setText("" + String.format("%01d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
        };
    }

    /**
     * Finishes when the goal is reached. Otherwise it builds an expression from the level's
     * templates, operators and number range, stores its result, and increments questionCount
     * before calling transitionToNext, which uses that count to tell the first question from later
     * ones.
     */
    private void nextExpression() {
        if (GameState.hasReachedGoal()) {
            finishGame();
        } else {
            String exp = ExpressionGenerator.generateExpression(GameState.currentLevel.questions, GameState.currentLevel.options,
                    GameState.currentLevel.minNumber, GameState.currentLevel.maxNumber, false, GameState.currentLevel.randomized);
            expression = new QuestionData();
            expression.expression = exp;
            // currentAnswer holds the integer result as text; resetInputView uses its length as the
            // input limit. If evaluation throws, the previous value stays.
            try {
                // intValue truncates toward zero, so 3.5 becomes "3" and -2.5 becomes "-2". The
                // minus sign counts toward the input length.
                GameState.currentAnswer = Integer.toString(Double.valueOf(expression.evaluateExpression()).intValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            GameState.questionCount++;
            transitionToNext();
        }
    }

    private void showKeyboard() {
        if (keyboardView.getVisibility() == View.GONE) {
            Animation slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
            // Runs only while the keyboard is GONE, so a repeated call does not replay the
            // slide-in.
            keyboardView.showWithAnimation(slideInAnimation);
        }
    }

    /**
     * The first question appears at once. Each later one waits for the old expression to slide out
     * to the left, swaps the content at the end of that animation, and then slides the new
     * expression in from the right.
     */
    private void transitionToNext() {
        if (GameState.questionCount == 1) {
            resetInputView();
        } else {
            Animation leftOutAnim = AnimationUtils.loadAnimation(this, R.anim.left_out);
            containerExpressions.startAnimation(leftOutAnim);
            leftOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(android.view.animation.Animation animation) {

                }

                @Override
                public void onAnimationEnd(android.view.animation.Animation animation) {
                    // Re-enables the input field, which the watcher disabled after judging the
                    // previous answer.
                    resetInputView();
                    Animation rightInAnimation = AnimationUtils.loadAnimation(ExerciseFourOperationsActivity.this, R.anim.right_in);
                    containerExpressions.startAnimation(rightInAnimation);
                    rightInAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(android.view.animation.Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(android.view.animation.Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(android.view.animation.Animation animation) {

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(android.view.animation.Animation animation) {

                }
            });
        }
    }

    /**
     * Hides the previous result icons and shows the expression with * and / drawn as x and ÷. It
     * clears the field and limits input to the length of currentAnswer, for example 4 characters
     * for -123. The watcher fires on the clearing and ignores the empty text.
     */
    private void resetInputView() {
        txtViewSmiley.setVisibility(View.INVISIBLE);
        txtViewSadFace.setVisibility(View.INVISIBLE);
        relativeLayoutContainerResultSmileys.setVisibility(View.INVISIBLE);
        editTextExpression.setEnabled(true);
        imageViewResultWrongIcon.setVisibility(View.GONE);
        floatingActionButtonResume.setVisibility(View.INVISIBLE);
        String expressionString = expression.expression.replace("*", "x").replace("/", "\u00f7");
        txtViewExpression.setText(expressionString);
        editTextExpression.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor3));
        editTextExpression.setText("");
        // The limit comes from currentAnswer, so nextExpression must set it for this expression
        // before this runs.
        editTextExpression.setFilters(new InputFilter[]{new InputFilter.LengthFilter(GameState.currentAnswer.length())});
    }

    /**
     * onCreate registers this watcher once, and it then serves every question. Any exception
     * inside it is only printed, and the input stays as typed.
     */
    private void addAnswerWatcher() {
        editTextExpression.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Delay in milliseconds before the next question is posted.
                    int nextQandA = 500;
                    String answer = Integer.toString(Double.valueOf(expression.evaluateExpression()).intValue());
                    String userAnswer = editTextExpression.getText().toString();
                    // The answer is checked once it has as many characters as the result
                    if (!userAnswer.isEmpty() && (answer.length() == userAnswer.length())) {
                        Animation wrongEntry = AnimationUtils.loadAnimation(ExerciseFourOperationsActivity.this, R.anim.shake);
                        Animation fadeIn = AnimationUtils.loadAnimation(ExerciseFourOperationsActivity.this, R.anim.slide_in_bottom);
                        relativeLayoutContainerResultSmileys.setVisibility(View.VISIBLE);
                        // Disabled so further keys cannot change an answer that has already been
                        // judged, until resetInputView enables the field again.
                        editTextExpression.setEnabled(false);
                        boolean correct = answer.equals(userAnswer);
                        if (correct) {
                            playSound(GameConfig.soundTrueResId);
                            GameState.correctCount++;
                            txtViewSmiley.setVisibility(View.VISIBLE);
                            txtViewSmiley.startAnimation(fadeIn);
                        } else {
                            // Outside adaptive mode, a wrong answer stops the clock and shows the
                            // resume button, and the game moves on only when that button is
                            // tapped.
                            if (!GameState.adaptiveMode) {
                                GameState.currentQuiz.pause();
                                GameState.timerRunning = false;
                            }
                            playSound(GameConfig.soundFalseResId);
                            GameState.wrongCount++;
                            // Appends the correct result to the shown question, for example "3 +
                            // 4" becomes "3 + 4 = 7".
                            txtViewExpression.setText(txtViewExpression.getText().toString() + " = " + answer);
                            if (!GameState.adaptiveMode) {
                                nextQandA = 1000;
                                floatingActionButtonResume.setVisibility(View.VISIBLE);
                            }
                            txtViewSadFace.setVisibility(View.VISIBLE);
                            txtViewSadFace.startAnimation(wrongEntry);
                        }
                        txtViewAnswerStats.setText("+" + GameState.correctCount + "/-" + GameState.wrongCount);
                        // A correct answer always advances after the delay. In adaptive mode a
                        // wrong answer advances too, while outside it the resume button does the
                        // advancing.
                        if (correct || GameState.adaptiveMode) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    nextExpression();
                                }
                            }, nextQandA);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stops the clock and saves progress in adaptive mode. If at least one answer was given, it
     * opens GameResultActivity with the four-operations mode code. In every case it then closes
     * this screen.
     */
    public void finishGame() {
        GameState.currentQuiz.cancel();
        if (GameState.adaptiveMode) {
            GameState.saveProgress(getApplicationContext());
        }
        if (GameState.getAnsweredCount() > 0) {
            Intent intent = new Intent(this, GameResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("gameTypeId", Quiz.Mode.FOUR_OPERATION.getCode());
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Adaptive mode takes a predefined level by gameLevel and paints the status bar, header and
     * counters in its difficulty colour. Otherwise it builds a level with the four operators and
     * picks the time, range and templates by operationType. Type 1 uses templates 0 and 1 for 45
     * s. Type 2 uses templates 0 to 4 with maxNumber 20 for 120 s. Type 3 uses the templates from
     * index 5 onward with maxNumber 50 for 180 s.
     */
    public void loadLevel() {
        if (GameState.adaptiveMode) {
            // gameLevel is used directly as a key, so it must be within
            // GameConfig.levels.
            GameState.currentLevel = GameConfig.levels.get(GameState.gameLevel);
            txtViewLevelName.setText(String.valueOf(GameState.currentLevel.levelNumber));

            int levelColor = ContextCompat.getColor(getApplicationContext(), GameState.currentLevel.difficulty.colorResId);
            AppUtils.setStatusBarColor(getApplicationContext(), getWindow(), levelColor);
            relativeLayoutLevelInfoContainer.setBackgroundColor(levelColor);
            txtViewCountDownTimer.setTextColor(levelColor);
            txtViewAnswerStats.setTextColor(levelColor);
        } else {
            GameState.currentLevel = new Level(1, new String[]{"+", "-", "*", "/"}, 0, 10, false);
            ArrayList templateList = new ArrayList<>();
            switch (GameState.operationType) {
                case 1:
                    GameState.currentLevel.timeLimit = 45;
                    templateList.add(GameConfig.expressionTemplates.get(0));
                    templateList.add(GameConfig.expressionTemplates.get(1));
                    break;
                case 2:
                    GameState.currentLevel.timeLimit = 120;
                    GameState.currentLevel.maxNumber = 20;
                    GameState.currentLevel.randomized = true;
                    for (int i = 0; i < 5; i++) {
                        templateList.add(GameConfig.expressionTemplates.get(i));
                    }
                    break;
                case 3:
                    GameState.currentLevel.timeLimit = 180;
                    GameState.currentLevel.maxNumber = 50;

                    GameState.currentLevel.randomized = true;
                    for (int i = 5; i < GameConfig.expressionTemplates.size(); i++) {
                        templateList.add(GameConfig.expressionTemplates.get(i));
                    }
                    break;
            }
            GameState.currentLevel.addQuestions(templateList);
            String[] typeLevels = {getString(R.string.word_level_easy), getString(R.string.word_level_medium), getString(R.string.word_level_hard)};
            // operationType must be 1 to 3, since typeLevels is indexed with operationType - 1.
            String levelName = typeLevels[GameState.operationType - 1];
            // Outside adaptive mode the level header stays hidden.
            relativeLayoutLevelInfoContainer.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.imageButtonExitGame)
    public void onClickImageButtonExitGame(View view) {
        // The exit button goes through the same confirmation dialog as back instead of finishing
        // directly.
        onBackPressed();
    }

    @OnClick(R.id.floatingActionButtonResume)
    public void onClickFloatingActionButtonResume(View view) {
        // Hidden at once, so a second tap can't advance again; advances first, then restarts the
        // clock paused by the wrong answer.
        floatingActionButtonResume.setVisibility(View.INVISIBLE);
        nextExpression();
        if (!GameState.adaptiveMode) {
            GameState.currentQuiz.resume();
            GameState.timerRunning = true;
        }
    }

    /**
     * The order matters. GameState.reset clears the last run before the extras fill it, and
     * loadLevel must come before initTimer, which reads currentLevel.timeLimit. The first question
     * and the clock start 100 ms later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_four_operations);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        GameState.reset();

        Bundle b = getIntent().getExtras();
        // The defaults apply when a key is absent: operation type 1, non-adaptive, game level 1.
        GameState.operationType = b.getInt("level", 1);
        GameState.adaptiveMode = b.getBoolean("isGame", false);
        GameState.gameLevel = b.getInt("gameLevel", 1);
        GameState.setLevelId(Quiz.Mode.FOUR_OPERATION.getCode());

        setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        keyboard = new Keyboard(this, R.xml.numeric_keyboard);
        keyboardView = (CustomKeyboardView) findViewById(R.id.keyboardView);
        keyboardView.setKeyboard(keyboard);
        // The handler receives this activity, so keypad taps reach the focused answer field.
        keyboardView.setOnKeyboardActionListener(new KeyboardActionHandler(this));
        showKeyboard();

        addAnswerWatcher();

        helper.initAdMob();

        initSoundPool();

        loadLevel();

        initTimer();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nextExpression();
                GameState.currentQuiz.start();
                GameState.timerRunning = true;
            }
        }, 100);


    }


    /**
     * The toolbar's up arrow opens the same exit dialog as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen by its class's simple name each time it comes to the front.
        MyApplication.getInstance().trackScreen(tag);
    }

    @Override
    protected void onDestroy() {
        // Destroyed without finishGame, e.g. on rotation: this game's clock must not end the next.
        if (!isFinishing()) GameState.currentQuiz.cancel();
        super.onDestroy();
    }


    /**
     * Back always asks first; the timer pauses while the dialog is shown and resumes on continue,
     * unless a wrong answer left it waiting for the resume button.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(ExerciseFourOperationsActivity.this
                        , R.style.AppDialogTheme)
        );

        builder.setTitle(R.string.word_exit);
        // Exit ends through finishGame, so the results screen still opens if any answer was given.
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
        final AlertDialog alertDialog = builder.create();
        // Not cancelable, so the dialog can only close through a button and never leaves the
        // timer paused by it.
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.ic_launcher_without_bg);
        // The clock pauses once the dialog is on screen, and one of the buttons then either
        // finishes the game or resumes the clock.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                GameState.currentQuiz.pause();
                GameState.timerRunning = false;
            }
        });
        alertDialog.show();
    }
}
