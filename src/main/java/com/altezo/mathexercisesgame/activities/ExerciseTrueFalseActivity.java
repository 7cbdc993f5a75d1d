/*
 * Runs one timed true-or-false arithmetic round on the screen's views, keeping all round data in
 * the static GameState. onCreate fills GameState from the intent, builds the level, creates the
 * countdown and, 100 ms later, asks the first question and starts the clock. Each question passes
 * through generateQuestion, transitionToQuestion and showQuestion, which reopens answering. A tap
 * goes to checkAnswer, which scores it and then either schedules the next question or, after a
 * miss in practice mode, pauses the clock until the resume button is tapped. finishGame ends the
 * round when the goal is reached, the clock runs out or the player exits through the dialog.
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
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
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

/**
 * Shows an expression with a proposed result, right or wrong by a coin flip; the player answers
 * with the true and false buttons.
 */
public class ExerciseTrueFalseActivity extends TransitionActivity {
    /**
     * Screen name sent to the app's screen tracking on every onResume.
     */
    String simpleName = ExerciseTrueFalseActivity.class.getSimpleName();

    /**
     * Static, so it outlives an activity instance; initSoundPool releases the previous pool before
     * making a new one.
     */
    private static SoundPool soundPool;
    /**
     * Maps a raw sound resource id to the sample id the pool returned when loading it; playSound
     * looks sounds up by resource id.
     */
    private static HashMap soundIds;

    @BindView(R.id.relativeLayoutLevelInfoContainer) RelativeLayout relativeLayoutLevelInfoContainer;
    @BindView(R.id.txtViewLevelName) TextView txtViewLevelName;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.imageButtonExitGame) ImageButton imageButtonExitGame;
    @BindView(R.id.txtViewCountDownTimer) TextView txtViewCountDownTimer;
    @BindView(R.id.containerExpressions) RelativeLayout containerExpressions;
    @BindView(R.id.txtViewExpression) TextView txtViewExpression;
    @BindView(R.id.txtViewSadFace) TextView txtViewSadFace;
    @BindView(R.id.txtViewAnswerStats) TextView txtViewAnswerStats;
    @BindView(R.id.txtViewSmiley) TextView txtViewSmiley;
    @BindView(R.id.btnTrue) Button btnTrue;
    @BindView(R.id.btnFalse) Button btnFalse;
    @BindView(R.id.floatingActionButtonResume) ImageButton floatingActionButtonResume;

    /**
     * Made with the application context when the activity object is built, before onCreate runs.
     */
    private AdManager helper = new AdManager(MyApplication.getAppContext());
    /**
     * The current question; checkAnswer reuses its expression to show the true result after a
     * miss.
     */
    private QuestionData answerCalculator;

    /**
     * The true result of the current question; proposedAnswer is the result shown to the player,
     * equal to it unless generateQuestion's coin flip changed it.
     */
    int answer;
    int proposedAnswer;
    /**
     * Set by showQuestion and cleared by the first tap, so each question takes one answer, also
     * while the next one slides in.
     */
    boolean answerEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_true_false);
        // Must follow setContentView, since binding looks the annotated views up in the layout
        // just set.
        ButterKnife.bind(this);

        // GameState is static and shared, so the previous round's counts and level are cleared
        // before this round's extras are read in.
        GameState.reset();

        Bundle extras = getIntent().getExtras();
        // The practice operation type; setupLevel's switch knows 1 to 3.
        GameState.operationType = extras.getInt("level");
        GameState.adaptiveMode = extras.getBoolean("isGame", false);
        // Level index used by setupLevel in adaptive mode, 1 when absent.
        GameState.gameLevel = extras.getInt("gameLevel", 1);

        GameState.setLevelId(Quiz.Mode.TRUE_FALSE.getCode());

        setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        helper.initAdMob();

        // setupLevel must run before initCountDownTimer, which reads the level's time limit.
        initSoundPool();
        setupLevel();
        initCountDownTimer();

        // Posted on this thread's looper: the first question is set up before the clock starts,
        // and timerRunning follows the clock's state.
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
     * Plays the sample loaded for this resource id once, at half volume on both sides and normal
     * rate; nothing plays while sound effects are off.
     */
    private void playSound(int soundId) {
        if (GameConfig.soundEffectsEnabled) {
            soundPool.play((Integer) soundIds.get(soundId), 0.5f, 0.5f, 1, 0, 1);
        }
    }

    private void checkAnswer(boolean reply) {
        // Further taps are ignored until showQuestion enables answering again.
        if (!answerEnabled) return;
        answerEnabled = false;

        // reply is the player's claim that the shown equation holds. Example: answer 7, shown 9;
        // tapping false gives false == false, a correct answer.
        boolean isCorrect = reply == (proposedAnswer == answer);
        int delayMillis = 500;

        if (isCorrect) {
            playSound(GameConfig.soundTrueResId);
            GameState.correctCount++;
            txtViewSmiley.setVisibility(View.VISIBLE);
        } else {
            // Outside adaptive mode a wrong answer pauses the clock until the resume button.
            if (!GameState.adaptiveMode) {
                GameState.currentQuiz.pause();
                GameState.timerRunning = false;
                delayMillis *= 2;
                floatingActionButtonResume.setVisibility(View.VISIBLE);
            }
            playSound(GameConfig.soundFalseResId);
            GameState.wrongCount++;
            // After a miss the true result replaces the shown one, with * and / written as x and
            // the division sign.
            txtViewExpression.setText(answerCalculator.expression.replace("*", "x").replace("/", "\u00F7") + " = " + answer);
            txtViewSadFace.setVisibility(View.VISIBLE);
            txtViewSadFace.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        }

        // Running tally, e.g. +5/-2.
        txtViewAnswerStats.setText("+" + GameState.correctCount + "/-" + GameState.wrongCount);

        // A correct answer, or any answer in adaptive mode, brings the next question after the
        // delay; a practice miss waits for the resume button, whose handler asks the next
        // question.
        if (isCorrect || GameState.adaptiveMode) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    generateQuestion();
                }
            }, delayMillis);
        }
    }

    private void initSoundPool() {
        // A pool left by an earlier instance is released first.
        if (soundPool != null) soundPool.release();
        // SoundPool.Builder exists from API 21; older devices use the constructor with the music
        // stream. Both allow 10 streams at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(10)
                    .build();
        }
        else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        }
        soundIds = new HashMap(3);
        // load returns the pool's sample id, stored under the resource id that playSound is called
        // with.
        soundIds.put(GameConfig.soundTrueResId, soundPool.load(getApplicationContext(), GameConfig.soundTrueResId, 1));
        soundIds.put(GameConfig.soundFalseResId, soundPool.load(getApplicationContext(), GameConfig.soundFalseResId, 2));
    }

    private void initCountDownTimer() {
        // The level's time limit is in seconds; the clock ticks once a second.
        GameState.currentQuiz = new CountdownTimer(GameState.currentLevel.timeLimit * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds used so far. Example: limit 45 with 30,400 ms left gives 30 s left
                // and 15 elapsed.
                GameState.elapsedSeconds = GameState.currentLevel.timeLimit - TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // Shown as m:ss, minutes within the hour and seconds within the minute. Example:
                // 125,400 ms gives 2 minutes and 5 seconds, 2:05.
                txtViewCountDownTimer.setText("" + String.format("%01d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                GameState.timerRunning = false;
                // The round ends 300 ms after the clock runs out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishGame();
                    }
                }, 300);
            }
        };
    }

    private void generateQuestion() {
        // When GameState reports the goal reached, the round ends here instead of asking again.
        if (GameState.hasReachedGoal()) {
            finishGame();
            return;
        }

        // Negative results are allowed since positiveOnly is false; the generator draws again
        // until every division is exact and the result is whole.
        String question = ExpressionGenerator.generateExpression(GameState.currentLevel.questions, GameState.currentLevel.options, GameState.currentLevel.minNumber, GameState.currentLevel.maxNumber, false, GameState.currentLevel.randomized);

        answerCalculator = new QuestionData();
        answerCalculator.expression = question;
        // The true result as an int, evaluated again from the expression's text.
        answer = Double.valueOf(answerCalculator.evaluateExpression()).intValue();
        GameState.currentAnswer = Integer.toString(answer);
        // On a coin flip the proposed result is wrong, one to three away from the real one.
        proposedAnswer = answer;
        if (MathUtils.randomInt(2) == 1) {
            // Example: answer 12, direction -1 and distance 3 give a shown result of 9. The change
            // is never zero, so a changed result is always wrong.
            proposedAnswer += (MathUtils.randomInt(2) == 1 ? 1 : -1) * MathUtils.randomBetween(1, 3);
        }

        // Counted before the transition, which treats a count of 1 as the first question.
        GameState.questionCount++;

        transitionToQuestion();
    }

    private void transitionToQuestion() {
        // The first question appears at once, without the slide.
        if (GameState.questionCount == 1) {
            showQuestion();
        }
        else {
            Animation exprOutAnimation = AnimationUtils.loadAnimation(this, R.anim.left_out);
            Animation exprInAnimation = AnimationUtils.loadAnimation(this, R.anim.left_in);
            containerExpressions.startAnimation(exprOutAnimation);

            // The new text is set only once the old expression has slid out, then the container
            // slides back in; answering stays off until showQuestion.
            exprOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showQuestion();
                    containerExpressions.startAnimation(exprInAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void showQuestion() {
        txtViewSmiley.setVisibility(View.INVISIBLE);
        txtViewSadFace.setVisibility(View.INVISIBLE);
        answerEnabled = true;
        // The resume button is only used in practice mode, where it is INVISIBLE and keeps its
        // place in the layout; in adaptive mode it is GONE.
        floatingActionButtonResume.setVisibility(GameState.adaptiveMode ? View.GONE : View.INVISIBLE);
        // Shows the proposed result, with * and / written as x and the division sign.
        txtViewExpression.setText(answerCalculator.expression.replace("*", "x").replace("/", "\u00F7") + " = " + proposedAnswer);
    }

    public void finishGame() {
        // Cancelling first keeps a running clock from reaching onFinish and calling finishGame
        // again.
        GameState.currentQuiz.cancel();

        if (GameState.adaptiveMode) {
            // Only adaptive rounds save progress.
            GameState.saveProgress(getApplicationContext());
        }
        // The results screen opens only when GameState counts at least one answer; either way this
        // activity closes.
        if (GameState.getAnsweredCount() > 0) {
            Intent intent = new Intent(this, GameResultActivity.class);
            Bundle extras = new Bundle();
            // Tells the results screen which game mode ended.
            extras.putInt("gameTypeId", Quiz.Mode.TRUE_FALSE.getCode());
            intent.putExtras(extras);
            startActivity(intent);
        }
        finish();
    }

    public void setupLevel() {
        if (GameState.adaptiveMode) {
            // gameLevel from the intent selects the level from GameConfig.levels.
            GameState.currentLevel = GameConfig.levels.get(GameState.gameLevel);
            txtViewLevelName.setText(String.valueOf(GameState.currentLevel.levelNumber));
            // The level's difficulty colour tints the status bar, the level header, the clock and
            // the tally.
            int levelColor = ContextCompat.getColor(getApplicationContext(), GameState.currentLevel.difficulty.colorResId);
            AppUtils.setStatusBarColor(getApplicationContext(), getWindow(), levelColor);
            relativeLayoutLevelInfoContainer.setBackgroundColor(levelColor);
            txtViewCountDownTimer.setTextColor(levelColor);
            txtViewAnswerStats.setTextColor(levelColor);
        }
        else {
            // Practice mode starts from a level with all four operators and then changes it by
            // operation type.
            GameState.currentLevel = new Level(1, new String[] {"+", "-", "*", "/"}, 0, 10, false);
            ArrayList<String[]> templates = new ArrayList<>();
            // 1: 45 s and the first two templates. 2: 120 s, numbers up to 20, templates 0 to 4,
            // sides may swap. 3: 180 s, numbers up to 50, templates from index 5 on, sides may
            // swap. Any other value adds no templates and keeps the Level's own time limit.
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
                    for (int i = 0; i < 5; i++) {
                        templates.add(GameConfig.expressionTemplates.get(i));
                    }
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
            // Practice mode hides the level header.
            relativeLayoutLevelInfoContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog pauses the clock when shown; exit ends the round and continue resumes the
        // clock.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppDialogTheme));
        builder.setTitle(R.string.word_exit);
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
        // Not cancelable, so the dialog closes only through its two buttons, one of which ends the
        // round while the other resumes the clock.
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.ic_launcher_without_bg);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // If a miss already paused the clock this pause does nothing, as
                // CountdownTimer.pause returns when not running.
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
        // The next question comes first, then the clock goes on from the time it kept when paused.
        generateQuestion();
        if (!GameState.adaptiveMode) {
            GameState.currentQuiz.resume();
            GameState.timerRunning = true;
        }
    }

    @OnClick(R.id.imageButtonExitGame)
    public void onClickImageButtonExitGame(View view) {
        // The exit button opens the same dialog as the back key.
        onBackPressed();
    }

    @OnClick(R.id.btnTrue)
    public void onClickBtnTrue() {
        checkAnswer(true);
    }

    @OnClick(R.id.btnFalse)
    public void onClickBtnFalse() {
        checkAnswer(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow also goes through the exit dialog instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen by its class name each time it comes to the front.
        MyApplication.getInstance().trackScreen(simpleName);
    }

    @Override
    protected void onDestroy() {
        // Destroyed without finishGame, e.g. on rotation: this game's clock must not end the next.
        if (!isFinishing()) GameState.currentQuiz.cancel();
        super.onDestroy();
    }
}
