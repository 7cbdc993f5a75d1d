/*
 * Runs a multiplication drill screen where each question comes from a one-template level and its
 * answer is computed up front. The player types digits on an on-screen numeric keyboard. A text
 * watcher on the answer field judges an entry once it has as many characters as the answer,
 * updates the score, and then either moves on after a short pause or shows the correct result and
 * waits for the resume button. nextQuestion, animateNextQuestion and resetQuestionView form a
 * chain that must run in that order, since the view reset reads the answer that nextQuestion
 * stored. Sounds live in a static pool shared across instances, and the back button or exit icon
 * opens a dialog to restart or leave.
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.helpers.AdManager;
import com.altezo.mathexercisesgame.helpers.CustomKeyboardView;
import com.altezo.mathexercisesgame.helpers.ExpressionGenerator;
import com.altezo.mathexercisesgame.helpers.KeyboardActionHandler;
import com.altezo.mathexercisesgame.model.Level;
import com.altezo.mathexercisesgame.model.QuestionData;

import java.util.ArrayList;
import java.util.HashMap;

public class ExerciseMultiplicationTableActivity extends TransitionActivity {

    @BindView(R.id.txtViewExpression) TextView txtViewExpression;
    @BindView(R.id.txtViewAnswerStats) TextView txtViewAnswerStats;
    @BindView(R.id.editTextExpression) EditText editTextExpression;

    @BindView(R.id.relativeLayoutAdsContainer) RelativeLayout relativeLayoutAdsContainer;

    @BindView(R.id.floatingActionButtonResume) ImageButton floatingActionButtonResume;
    @BindView(R.id.txtViewSmiley) TextView txtViewSmiley;
    @BindView(R.id.txtViewSadFace) TextView txtViewSadFace;
    @BindView(R.id.imageViewResultWrongIcon) ImageView imageViewResultWrongIcon;
    @BindView(R.id.imageButtonExitGame) ImageButton imageButtonExitGame;
    @BindView(R.id.containerExpressions) RelativeLayout containerExpressions;

    /**
     * Question on screen; the answer watcher evaluates it again on every edit, so it must be set
     * before any text arrives.
     */
    private QuestionData currentExpression;
    /**
     * Answer of currentExpression as a whole-number string, e.g. "12" for 3*4; its length caps the
     * input field and decides when an entry is complete.
     */
    private String answer;
    /**
     * Level built by initExerciseOptions and passed to the generator by nextQuestion; it must
     * exist before the first delayed nextQuestion runs.
     */
    private Level exerciseOptions;
    String screenName = ExerciseMultiplicationTableActivity.class.getSimpleName();

    private AdManager adManager = new AdManager(MyApplication.getAppContext());

    // answer input variables
    private boolean answerLocked = false;
    /**
     * Counted in nextQuestion, so it includes the question being answered when the score line is
     * written.
     */
    private int questionCount = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    private Toast toast;

    // sounds
    private static SoundPool soundPool;
    /**
     * Maps a raw sound resource id to the sample id that SoundPool.load returned for it, so
     * playSound can pick the loaded sample.
     */
    private static HashMap soundIds;

    // custom keyboard
    private Keyboard keyboard;
    private CustomKeyboardView keyboardView;

    /**
     * Plays a loaded sample at half volume on both sides, priority 1, no loop and normal rate, and
     * only when the game config enables sound effects; resId must be one of the ids loaded in
     * initSoundPool.
     */
    private void playSound(int resId)
    {
        if( GameConfig.soundEffectsEnabled)
        {
            float volumeLeft = 0.5f;
            float volumeRight = 0.5f;
            soundPool.play((int)soundIds.get(resId), volumeLeft,
                    volumeRight, 1, 0, 1.0f);
        }
    }

    /**
     * Creates the static pool with room for 10 parallel streams, using the builder on Lollipop and
     * later and the older constructor on the music stream before that, then loads the right and
     * wrong answer sounds, which SoundPool loads asynchronously.
     */
    private void initSoundPool()
    {
        // The pool of the screen before is released here, as this one replaces it.
        if (soundPool != null)
        {
            soundPool.release();
        }
        // old version of android madness
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        }
        else
        {
            // noinspection deprecation
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        }

        soundIds = new HashMap<>(3);
        // load sounds for game
        soundIds.put(GameConfig.soundTrueResId, soundPool.load(getApplicationContext(), GameConfig.soundTrueResId, 1));
        soundIds.put(GameConfig.soundFalseResId, soundPool.load(getApplicationContext(), GameConfig.soundFalseResId, 2));
    }

    /**
     * Slides the custom keyboard in from the bottom only when it is fully hidden, so a repeated
     * call does not replay the animation.
     */
    private void showKeyboard()
    {
        if( keyboardView.getVisibility() == View.GONE )
        {
            Animation animation;
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
            keyboardView.showWithAnimation(animation);
        }
    }

    /**
     * Prepares the views for currentExpression: hides both faces, the wrong icon and the resume
     * button, enables input again after the lock set on a judged answer, and shows the expression
     * with * and / turned into x and ÷, e.g. "3*4" becomes "3x4".
     */
    private void resetQuestionView()
    {
        txtViewSmiley.setVisibility( View.GONE );
        txtViewSadFace.setVisibility( View.GONE );
        editTextExpression.setEnabled(true);
        imageViewResultWrongIcon.setVisibility( View.GONE );
        floatingActionButtonResume.setVisibility( View.INVISIBLE );
        // fill textView with new /current question from operation
        txtViewExpression.setText(currentExpression.expression.replace("*","x").replace("/","÷"));
        editTextExpression.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.customColor3));
        // Clearing the field fires afterTextChanged with empty text, which the watcher ignores, so
        // this is not taken as an answer.
        editTextExpression.setText("");
        // Caps input at the answer's length, e.g. 2 characters for "12", so the player can't type
        // past the point where the watcher judges the entry.
        editTextExpression.setFilters( new InputFilter[] {new InputFilter.LengthFilter(answer.length())} );

    }
    /**
     * Generates the next expression from the level, stores it with its answer, counts it and
     * starts the transition; the answer must be set before animateNextQuestion because
     * resetQuestionView reads its length.
     */
    private QuestionData nextQuestion()
    {
        String expression = ExpressionGenerator.generateExpression( exerciseOptions.questions,
                exerciseOptions.options, exerciseOptions.minNumber,
                exerciseOptions.maxNumber, false, exerciseOptions.randomized );
        currentExpression = new QuestionData();
        currentExpression.expression =  expression;

        // The value is cut to its integer part and turned into text, e.g. 12.0 gives "12"; if
        // evaluation throws, the trace is printed and answer keeps its earlier value.
        try {
            answer = Integer.toString(Double.valueOf(currentExpression.evaluateExpression()).intValue());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        questionCount++;
        // animate
        animateNextQuestion();
        return currentExpression;
    }

    /**
     * The first question resets the view at once; for later ones the old text slides out to the
     * left and the reset waits until that animation ends, so the old expression stays visible
     * while leaving before the new one slides in from the right.
     */
    private void animateNextQuestion()
    {
        Animation animation;

        if( questionCount == 1)
        {
            resetQuestionView();
        }
        else
        {
            animation = AnimationUtils.loadAnimation(this, R.anim.left_out);
            // next question from the right fly to left
            containerExpressions.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    resetQuestionView();

                    // show next question text from right
                    Animation a = AnimationUtils.loadAnimation(ExerciseMultiplicationTableActivity.this, R.anim.right_in);
                    containerExpressions.startAnimation(a);
                }
            });
        }
    }
    /**
     * Registers the watcher that judges answers; only afterTextChanged does any work.
     */
    private void setupAnswerListener()
    {
        editTextExpression.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                try
                {
                    // The answer is recomputed from the expression here rather than read from the
                    // answer field, using the same integer-part rule.
                    String actualAnswer =Integer.toString( Double.valueOf(currentExpression.evaluateExpression()).intValue() );
                    String writtenAnswer = editTextExpression.getText().toString();

                    if( !writtenAnswer.isEmpty() )
                    {
                        // An entry is judged only once its length matches the answer's: for "12",
                        // typing "1" waits, and "13" is then judged wrong.
                        if (actualAnswer.length() == writtenAnswer.length())
                        {
                            // Input stays locked until resetQuestionView enables it for the next
                            // question.
                            editTextExpression.setEnabled(false);

                            if (toast != null) {
                                toast.cancel();
                            }

                            int delay = 300;
                            boolean rightAnswer = actualAnswer.equals(writtenAnswer);

                            // A right answer plays the true sound, counts it and shows the smiley;
                            // the next question follows after 300 ms.
                            if (rightAnswer) {
                                playSound(GameConfig.soundTrueResId);
                                correctCount++;

                                txtViewSmiley.setVisibility( View.VISIBLE );
                            } else {
                                playSound(GameConfig.soundFalseResId);
                                wrongCount++;

                                // show failure message for second
                                txtViewExpression.setText(txtViewExpression.getText().toString() + " = " + actualAnswer);
                                delay = 1000;
                                floatingActionButtonResume.setVisibility(View.VISIBLE);

                                txtViewSadFace.setVisibility( View.VISIBLE );
                                Animation anim = AnimationUtils.loadAnimation(ExerciseMultiplicationTableActivity.this, R.anim.shake);
                                txtViewSadFace.startAnimation(anim);

                                // The ad manager is asked to maybe load an interstitial only after
                                // wrong answers.
                                adManager.maybeLoadFacebookInterstitial(true);
                            }

                            // Score line as correct over questions shown, e.g. "4/5" after four
                            // right out of five.
                            txtViewAnswerStats.setText(correctCount + "/" + questionCount);

                            // Only a right answer schedules nextQuestion; after a wrong one, the
                            // resume button is the way forward.
                            if (rightAnswer) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        nextQuestion();
                                    }
                                }, delay);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Any error while judging is printed, and the entry is left as typed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a single level of the * type over numbers 0 to 10, not randomized, with the first
     * expression template as its only question shape.
     */
    public void initExerciseOptions()
    {
        // Config for Sample Exercises
        String[] types = { "*" };
        int minNumber = 0;
        int maxNumber = 10;
        boolean randomized = false;

        // Factors from 0 to 10 and a single "*" template make an endless multiplication drill
        // with no round limit.
        exerciseOptions = new Level(1, types, minNumber, maxNumber, randomized);
        ArrayList<String[]> options = new ArrayList<>();
        options.add( GameConfig.expressionTemplates.get(0) );
        exerciseOptions.addQuestions(options);
    }

    /**
     * Shows a dialog with the right and wrong counts instead of leaving at once; "again" restarts
     * the screen, "exit" finishes it, and cancelling the dialog returns to the drill.
     */
    @Override
    public void onBackPressed()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppDialogTheme));
        builder.setTitle(R.string.word_exit);
        String msg = getString(R.string.word_true) + " : " + correctCount + "\n";
        msg += getString(R.string.word_false) + " : " + wrongCount;
        builder.setMessage(msg);

        builder.setPositiveButton(R.string.word_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // Restarting with the same intent creates a fresh activity, so every counter
                // starts again from zero.
                Intent retry = getIntent();
                finish();
                startActivity(retry);
            }
        });
        builder.setNegativeButton(R.string.word_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.setIcon(R.mipmap.ic_launcher_without_bg);
        alertDialog.show();
    }
    /**
     * Moves on after a wrong answer, the only case in which this button is shown.
     */
    @OnClick(R.id.floatingActionButtonResume)
    public void onClickFloatingActionButtonResume(View v)
    {
        // Hidden at once, so a second tap can't advance again.
        floatingActionButtonResume.setVisibility( View.INVISIBLE );
        nextQuestion();
    }
    /**
     * The exit icon opens the same dialog as the back button.
     */
    @OnClick(R.id.imageButtonExitGame)
    public void onClickImageButtonExitGame(View v)
    {
        onBackPressed();
    }

    /**
     * Sets up the layout and bindings, hides the system soft keyboard so only the custom numeric
     * keyboard is used, registers the answer watcher and schedules the first question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise_multiplication_table);
        ButterKnife.bind(this);

        // Create init UI
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // enable simple keyboard without default input connection
        keyboard = new Keyboard(this, R.xml.numeric_keyboard);
        keyboardView = (CustomKeyboardView) findViewById(R.id.keyboardView);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(new KeyboardActionHandler(this));
        showKeyboard();

        setupAnswerListener();

        // do init tasks
        // generate first question with small delay
        final Handler handler = new Handler();
        // Posted with a 100 ms delay, the first question runs after onCreate returns, by which
        // time initExerciseOptions below has built the level that nextQuestion reads.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nextQuestion();
            }
        }, 100L);

        adManager.initAdMob();
        initSoundPool();
        initExerciseOptions();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Reports the screen name for tracking on every resume, not only on creation.
        MyApplication.getInstance().trackScreen(screenName);
    }
}
