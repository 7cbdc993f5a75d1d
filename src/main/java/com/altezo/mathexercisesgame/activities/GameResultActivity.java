/*
 * Result screen that reads the just-finished round from the static GameState and shows it in one
 * of two layouts. In adaptive (game) mode, showGameResult shows the level outcome and compares
 * each statistic with the best stored as JSON under the "best_scores" preference. Each statistic
 * that ties or beats that best is highlighted. Otherwise showPracticeResult shows only the four
 * raw statistics. The exit, replay and next-level buttons all finish this screen first. Replay and
 * next level then relaunch the exercise activity chosen by GameState.levelId, with extras that
 * depend on the mode.
 */
package com.altezo.mathexercisesgame.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.helpers.AdManager;
import com.altezo.mathexercisesgame.helpers.AppUtils;
import com.altezo.mathexercisesgame.helpers.MathUtils;
import com.altezo.mathexercisesgame.model.GameState;
import com.altezo.mathexercisesgame.model.Quiz;

import org.json.JSONException;
import org.json.JSONObject;

public class GameResultActivity extends BaseActivity {
    @BindView(R.id.txtViewSmiley)
    TextView txtViewSmiley;

    @BindView(R.id.txtViewSadFace)
    TextView txtViewSadFace;

    @BindView(R.id.relativeLayoutLevelInfoContainer)
    RelativeLayout relativeLayoutLevelInfoContainer;

    @BindView(R.id.txtViewLevelName)
    TextView txtViewLevelName;

    @BindView(R.id.txtViewTrueCount)
    TextView txtViewTrueCount;

    @BindView(R.id.txtViewFalseCount)
    TextView txtViewFalseCount;

    @BindView(R.id.txtViewTruePercentValue)
    TextView txtViewTruePercentValue;

    @BindView(R.id.txtViewTimePerQutestionValue)
    TextView txtViewTimePerQutestionValue;

    /**
     * Declared as a LinearLayout despite its name; it is hidden entirely in practice mode.
     */
    @BindView(R.id.relativeLayoutContainerBestResults)
    LinearLayout relativeLayoutContainerBestResults;

    @BindView(R.id.txtViewTrueCountBest)
    TextView txtViewTrueCountBest;

    @BindView(R.id.txtViewPercentValueBest)
    TextView txtViewPercentValueBest;

    @BindView(R.id.txtViewTimePerQutestionValueBest)
    TextView txtViewTimePerQutestionValueBest;

    @BindView(R.id.linearLayoutContainerBottomButtons)
    LinearLayout linearLayoutContainerBottomButtons;

    @BindView(R.id.btnPlayNextLevel)
    Button btnPlayNextLevel;

    @BindView(R.id.btnPlayAgain)
    Button btnPlayAgain;

    @BindView(R.id.btnExit)
    Button btnExit;

    @BindView(R.id.imageViewIconTrueBest)
    ImageView imageViewIconTrueBest;

    @BindView(R.id.imageViewIconTimeBest)
    ImageView imageViewIconTimeBest;

    /**
     * Bound as a TextView despite its name, so it is highlighted with setTextColor instead of the
     * setColorFilter used on the other two icons.
     */
    @BindView(R.id.imageViewIconPercentBest)
    TextView imageViewIconPercentBest;

    String tag = GameResultActivity.class.getSimpleName();
    private AdManager adManager = new AdManager(MyApplication.getAppContext());

    /**
     * Starts from a blank state, with both faces invisible and the level box gone, and then shows
     * only what the outcome calls for.
     */
    private void showGameResult() {
        JSONObject jsonObject;
        this.txtViewSmiley.setVisibility(View.INVISIBLE);
        this.txtViewSadFace.setVisibility(View.INVISIBLE);
        this.relativeLayoutLevelInfoContainer.setVisibility(View.GONE);

        boolean levelComplete = GameState.checkLevelComplete();
        // Shows the current level number by default; on completion it is replaced with
        // GameState.levelReached.
        this.txtViewLevelName.setText(String.valueOf(GameState.currentLevel.levelNumber));

        if (levelComplete) {
            this.txtViewSmiley.setVisibility(View.VISIBLE);
            this.relativeLayoutLevelInfoContainer.setVisibility(View.VISIBLE);
            this.txtViewLevelName.setText(String.valueOf(GameState.levelReached));
        } else {
            this.txtViewSadFace.setVisibility(View.VISIBLE);
            // On failure there is no next level to offer, so that button is removed while replay
            // stays available.
            this.btnPlayNextLevel.setVisibility(View.GONE);
        }

        // Colored by the current level's difficulty even on failure, when the container stays
        // hidden.
        this.relativeLayoutLevelInfoContainer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), GameState.currentLevel.difficulty.colorResId));

        this.txtViewTrueCount.setText(String.valueOf(GameState.correctCount));
        this.txtViewFalseCount.setText(String.valueOf(GameState.wrongCount));
        // Whole values drop their decimals and others keep two: 80.0 shows "80%" and 66.666… shows
        // "66.67%". String.format uses the default locale, so the decimal separator may be a
        // comma.
        this.txtViewTruePercentValue.setText(MathUtils.isWhole(GameState.percentCorrect) ? String.valueOf(GameState.percentCorrect.intValue()) + "%" : String.format("%.2f%%", GameState.percentCorrect));
        this.txtViewTimePerQutestionValue.setText(MathUtils.isWhole(GameState.secondsPerQuestion) ? String.valueOf(GameState.secondsPerQuestion.intValue()) + " " + getString(R.string.format_seconds_short_char) : String.format(getString(R.string.format_time_avg), GameState.secondsPerQuestion));

        try {
            JSONObject jsonObjBest;
            // Best scores live in one JSON object keyed by the string form of GameState.levelId,
            // with one object per key.
            jsonObject = AppUtils.loadPrefsJson(getApplicationContext(), "best_scores");
            if (jsonObject.has(String.valueOf(GameState.levelId))) {
                jsonObjBest = jsonObject.getJSONObject(String.valueOf(GameState.levelId));
            } else {
                // With no stored entry, every best below falls back to this round's own value. On
                // a first play, 7 correct gives a best of 7, and each comparison then ties, so all
                // three are highlighted.
                jsonObjBest = new JSONObject("{}");
            }

            Integer bestTrueCount = jsonObjBest.has("true_count") ? jsonObjBest.getInt("true_count") : GameState.correctCount;
            Double bestPercent = jsonObjBest.has("true_percent") ? jsonObjBest.getDouble("true_percent") : GameState.percentCorrect;
            Double bestSeconds = jsonObjBest.has("seconds_per_question") ? jsonObjBest.getDouble("seconds_per_question") : GameState.secondsPerQuestion;

            this.txtViewTrueCountBest.setText(String.valueOf(bestTrueCount));
            this.txtViewPercentValueBest.setText(MathUtils.isWhole(bestPercent) ? String.valueOf(bestPercent.intValue()) + "%" : String.format("%.2f%%", bestPercent));
            this.txtViewTimePerQutestionValueBest.setText(MathUtils.isWhole(bestSeconds) ? String.valueOf(bestSeconds.intValue()) + " " + getString(R.string.format_seconds_short_char) : String.format(getString(R.string.format_time_avg), bestSeconds));

            // Uses >= so that tying the stored best also counts as a best.
            if (GameState.correctCount >= bestTrueCount.intValue()) {
                this.imageViewIconTrueBest.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.customColor5));
                this.txtViewTrueCountBest.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor5));
            }

            // Higher percent is better; equality is tested separately, so a tie also highlights.
            if ((Double.compare(GameState.percentCorrect, bestPercent) > 0) || Double.compare(GameState.percentCorrect.doubleValue(), bestPercent.doubleValue()) == 0) {
                this.imageViewIconPercentBest.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor5));
                this.txtViewPercentValueBest.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor5));
            }

            // For time the test is reversed: fewer seconds per question is better, and an equal
            // time also highlights.
            if ((Double.compare(GameState.secondsPerQuestion, bestSeconds) < 0) || Double.compare(GameState.secondsPerQuestion.doubleValue(), bestSeconds.doubleValue()) == 0) {
                this.imageViewIconTimeBest.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.customColor5));
                this.txtViewTimePerQutestionValueBest.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor5));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Practice rounds have no level progression or stored bests, so the level box, the next-level
     * button and the best-results container are all hidden; only the face and the four statistics
     * remain.
     */
    private void showPracticeResult() {
        txtViewSmiley.setVisibility(View.INVISIBLE);
        txtViewSadFace.setVisibility(View.INVISIBLE);
        relativeLayoutLevelInfoContainer.setVisibility(View.GONE);
        btnPlayNextLevel.setVisibility(View.GONE);
        relativeLayoutContainerBestResults.setVisibility(View.GONE);

        if (GameState.checkLevelComplete()) {
            txtViewSmiley.setVisibility(View.VISIBLE);
        } else {
            this.txtViewSadFace.setVisibility(View.VISIBLE);
        }

        txtViewTrueCount.setText(String.valueOf(GameState.correctCount));
        txtViewFalseCount.setText(String.valueOf(GameState.wrongCount));
        txtViewTruePercentValue.setText(MathUtils.isWhole(GameState.percentCorrect) ? String.valueOf(GameState.percentCorrect.intValue()) + "%" : String.format("%.2f%%", GameState.percentCorrect));
        txtViewTimePerQutestionValue.setText(MathUtils.isWhole(GameState.secondsPerQuestion) ? String.valueOf(GameState.secondsPerQuestion.intValue()) + " " + getString(R.string.format_seconds_short_char) : String.format(getString(R.string.format_time_avg), GameState.secondsPerQuestion));
    }

    @OnClick(R.id.btnExit)
    public void onClickBtnExit(View view) {
        finish();
    }

    @OnClick(R.id.btnPlayAgain)
    public void onClickBtnPlayAgain(View view) {
        // finish only schedules this screen to close, so the method carries on and the new
        // exercise starts in its place.
        finish();

        Intent intent = null;
        // GameState.levelId holds the quiz mode code here, compared with the same codes
        // GameHomeActivity sends as "gameTypeId", so it must equal one of these three for an
        // intent to be created.
        if (GameState.levelId.intValue() == Quiz.Mode.FOUR_OPERATION.getCode()) {
            intent = new Intent(this, ExerciseFourOperationsActivity.class);
        } else if (GameState.levelId.intValue() == Quiz.Mode.TRUE_FALSE.getCode()) {
            intent = new Intent(this, ExerciseTrueFalseActivity.class);
        } else if (GameState.levelId.intValue() == Quiz.Mode.OPTIONAL.getCode()) {
            intent = new Intent(this, ExerciseFourOperationsOptionalActivity.class);
        }

        Bundle bundle = new Bundle();
        // Adaptive rounds replay the level just played, through "isGame" and "gameLevel"; practice
        // rounds pass the operation type back as "level".
        if (GameState.adaptiveMode) {
            bundle.putBoolean("isGame", true);
            bundle.putInt("gameLevel", GameState.currentLevel.levelNumber);
        } else {
            bundle.putInt("level", GameState.operationType);
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.btnPlayNextLevel)
    public void onClickBtnPlayNextLevel(View view) {
        finish();

        Intent intent = null;
        if (GameState.levelId.intValue() == Quiz.Mode.FOUR_OPERATION.getCode()) {
            intent = new Intent(this, ExerciseFourOperationsActivity.class);
        } else if (GameState.levelId.intValue() == Quiz.Mode.TRUE_FALSE.getCode()) {
            intent = new Intent(this, ExerciseTrueFalseActivity.class);
        } else if (GameState.levelId.intValue() == Quiz.Mode.OPTIONAL.getCode()) {
            intent = new Intent(this, ExerciseFourOperationsOptionalActivity.class);
        }

        Bundle bundle = new Bundle();
        if (GameState.adaptiveMode) {
            bundle.putBoolean("isGame", true);
            // Differs from replay only here: the game resumes at GameState.levelReached rather
            // than the level just played.
            bundle.putInt("gameLevel", GameState.levelReached);
        } else {
            bundle.putInt("level", GameState.operationType);
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_result);
        ButterKnife.bind(this);
        // Sets the status bar to this screen's own color before any content is shown.
        AppUtils.setStatusBarColor(getApplicationContext(), getWindow(), ContextCompat.getColor(getApplicationContext(), R.color.customColor1));

        // The result layout depends on which mode the finished round ran in.
        if (GameState.adaptiveMode) {
            this.showGameResult();
        } else {
            this.showPracticeResult();
        }

        // Only initialises AdMob; unlike the other screens, no banner is added here.
        this.adManager.initAdMob();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreen(tag);
        this.adManager.maybeLoadFacebookInterstitial(true);
    }
}
