/*
 * Shows the end-of-round result screen as a full-screen dialog, reading every value from static
 * fields of GameState rather than from arguments. onCreateView decides what is visible. The smiley
 * and the next-level container appear only when GameState.checkLevelComplete() is true, and the
 * sad face appears otherwise. The best-result block is filled only in adaptive mode, from the
 * "best_scores" JSON kept in preferences. The Exit button dismisses the dialog, onResume swallows
 * the back key, and onDismiss then finishes the host activity.
 */
package com.altezo.mathexercisesgame.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.helpers.AppUtils;
import com.altezo.mathexercisesgame.model.GameState;

import org.json.JSONException;
import org.json.JSONObject;

public class GameResultDialogFragment extends DialogFragment {

    @BindView(R.id.btnPlayAgain)
    Button btnPlayAgain;
    @BindView(R.id.btnPlayNextLevel)
    Button btnPlayNextLevel;
    @BindView(R.id.btnExit)
    Button btnExit;

    @BindView(R.id.relativeLayoutLevelInfoContainer)
    RelativeLayout relativeLayoutLevelInfoContainer;

    @BindView(R.id.txtViewLevelName)
    TextView txtViewLevelName;

    @BindView(R.id.txtViewSmiley)
    TextView txtViewSmiley;
    @BindView(R.id.txtViewSadFace)
    TextView txtViewSadFace;

    @BindView(R.id.txtViewTrueCount)
    TextView txtViewTrueCount;
    @BindView(R.id.txtViewFalseCount)
    TextView txtViewFalseCount;
    @BindView(R.id.txtViewTruePercentValue)
    TextView txtViewTruePercentValue;
    @BindView(R.id.txtViewTimePerQutestionValue)
    TextView txtViewTimePerQutestionValue;

    // Container for best results
    @BindView(R.id.relativeLayoutContainerBestResults)
    LinearLayout relativeLayoutContainerBestResults;
    // For best results
    @BindView(R.id.txtViewTrueCountBest)
    TextView txtViewTrueCountBest;
    @BindView(R.id.txtViewPercentValueBest)
    TextView txtViewPercentValueBest;
    @BindView(R.id.txtViewTimePerQutestionValueBest)
    TextView txtViewTimePerQutestionValueBest;


    public GameResultDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_dialog_game_result, container, false);
        ButterKnife.bind(this, v);

        // Both faces start hidden so that exactly one of them is revealed below, depending on
        // level completion.
        txtViewSmiley.setVisibility(View.INVISIBLE);
        txtViewSadFace.setVisibility(View.INVISIBLE);

        // Hide level info container
        relativeLayoutLevelInfoContainer.setVisibility(View.GONE);
        // This single result decides both which face is shown and whether the level container
        // reappears.
        boolean isLevelComplete = GameState.checkLevelComplete();

        // Best results are shown only in adaptive mode
        if (GameState.adaptiveMode) {
            // In adaptive mode the level name first shows the current level number. If the level
            // is complete, the line further down overwrites it with GameState.levelReached;
            // otherwise the container stays GONE and the text is not seen.
            txtViewLevelName.setText(String.valueOf(GameState.currentLevel.levelNumber));
        } else {
            // INVISIBLE hides the best-results block but keeps its space in the layout, unlike the
            // GONE used for the level container.
            relativeLayoutContainerBestResults.setVisibility(View.INVISIBLE);
        }


        if (isLevelComplete) {
            txtViewSmiley.setVisibility(View.VISIBLE);

            // Show next level info container
            relativeLayoutLevelInfoContainer.setVisibility(View.VISIBLE);
            // Show user reached 'next level'
            txtViewLevelName.setText(String.valueOf(GameState.levelReached));
        } else {
            txtViewSadFace.setVisibility(View.VISIBLE);
        }

        // Set background based on current level
        relativeLayoutLevelInfoContainer.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), GameState.currentLevel.difficulty.colorResId));


        // User's score
        txtViewTrueCount.setText(String.valueOf(GameState.correctCount));
        txtViewFalseCount.setText(String.valueOf(GameState.wrongCount));
        // Two decimals plus a literal percent sign, so 87.5 becomes "87.50%". String.format uses
        // the default locale, so the decimal separator may be a comma.
        txtViewTruePercentValue.setText(String.format("%.2f%%", GameState.percentCorrect));
        // A value of 3.456 seconds is shown as "3.46 sn".
        txtViewTimePerQutestionValue.setText(String.format("%.2f sn", GameState.secondsPerQuestion));

        if (GameState.adaptiveMode) {
            JSONObject bestScoresJSONObject;
            try {
                bestScoresJSONObject = AppUtils.loadPrefsJson(getActivity().getApplicationContext(), "best_scores");
                JSONObject perLevelJSONObject;
                // Scores are keyed by GameState.levelId as a string. A level with no entry gets an
                // empty object, so every best value below falls back to this round's own numbers.
                if (bestScoresJSONObject.has(String.valueOf(GameState.levelId))) {
                    perLevelJSONObject = bestScoresJSONObject.getJSONObject(String.valueOf(GameState.levelId));
                } else {
                    perLevelJSONObject = new JSONObject("{}");
                }

                // Use the stored best value if present, otherwise the user's results
                Integer bestTrueCount = perLevelJSONObject.has("true_count") ? perLevelJSONObject.getInt("true_count")
                        : GameState.correctCount;
                Double bestTruePercent = perLevelJSONObject.has("true_percent") ? perLevelJSONObject.getDouble("true_percent")
                        : GameState.percentCorrect.doubleValue();
                Double bestSecondPerQuestion = perLevelJSONObject.has("seconds_per_question") ? perLevelJSONObject.getDouble("seconds_per_question")
                        : GameState.secondsPerQuestion.doubleValue();

                // These lines only display values; nothing in this class writes to "best_scores".
                txtViewTrueCountBest.setText(String.valueOf(bestTrueCount));
                txtViewPercentValueBest.setText(String.format("%.2f%%", bestTruePercent));
                txtViewTimePerQutestionValueBest.setText(String.format("%.2f sn", bestSecondPerQuestion));
            } catch (JSONException e) {
                // On a JSON error the best-result views keep the text the layout gave them, while
                // the score views above are already filled.
                e.printStackTrace();
            }
        }

        return v;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dialog must be created with an arguments Bundle, because getArguments() is
        // dereferenced without a null check just below.
        super.onCreate(savedInstanceState);

        // Fetch title from arguments
        String title = getArguments().getString("title");

        // Style 0 is STYLE_NORMAL. The Material light, no-action-bar fullscreen theme makes the
        // dialog cover the whole screen.
        setStyle(0, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
    }

    @OnClick(R.id.btnExit)
    public void onClickBtnExit(View v) {
        // Close dialog
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Activity activity = getActivity();

        // Dismissing the result screen ends the whole game activity, so there is no way back into
        // a finished round. A dismiss from a rotation, or one after the fragment left its
        // activity, ends nothing.
        if (activity != null && !activity.isChangingConfigurations()) {
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        // Disable the back button
        super.onResume();

        // getDialog() exists by the time onResume runs, and each resume installs the listener
        // again, replacing the previous one.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for KEYCODE_BACK consumes both its down and up events, so back
                // never cancels the dialog. Every other key returns false and keeps its default
                // handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
