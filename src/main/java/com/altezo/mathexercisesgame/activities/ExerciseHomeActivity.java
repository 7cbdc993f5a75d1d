/*
 * Shows the exercise menu. onCreate inflates the layout, binds the views and click handlers
 * through ButterKnife, sets up the toolbar and places the ad banners. onResume reports the screen
 * and asks the ad helper about an interstitial each time the activity comes back to the front.
 * Three of the four buttons open a level picker dialog, and the chosen level starts the matching
 * exercise activity with the level number and its label as extras. The multiplication table button
 * starts its activity straight away with no extras.
 */
package com.altezo.mathexercisesgame.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.helpers.AdManager;

public class ExerciseHomeActivity extends TransitionActivity {

    /**
     * Screen name passed to trackScreen in onResume; it is the class's simple name, so renaming
     * the class changes what is reported.
     */
    String tag = ExerciseHomeActivity.class.getSimpleName();
    /**
     * Built when the activity object is created, before onCreate, so MyApplication.getAppContext()
     * must already return a context by then; the helper gets the application context, not the
     * activity.
     */
    private AdManager adHelper = new AdManager(MyApplication.getAppContext());

    @BindView(R.id.relativeLayoutAdsContainer)
    RelativeLayout relativeLayoutAdsContainer;

    @BindView(R.id.adView)
    AdView adView;


    @OnClick(R.id.btnOpenExerciseFourOperationsActivity)
    public void onClickBtnOpenExerciseFourOperationsActivity(View view) {
        // The ContextThemeWrapper applies AppDialogTheme to this dialog only and leaves the
        // activity's own theme unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppDialogTheme));
        builder.setTitle(getString(R.string.word_level));
        // Final so that the item listener can read it. The same array supplies both the visible
        // items and the label sent on, so the label always matches the entry that was tapped.
        final String[] levels = {getString(R.string.word_level_easy), getString(R.string.word_level_medium), getString(R.string.word_level_hard)};
        builder.setItems(levels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Intent intent = new Intent(ExerciseHomeActivity.this, ExerciseFourOperationsActivity.class);
                Bundle bundle = new Bundle();
                // which is the 0-based position in levels, so level runs from 1 to 3; for example,
                // tapping the medium entry gives which = 1, then level 2 and the medium label.
                bundle.putInt("level", which + 1);
                bundle.putString("levelLabel", levels[which]);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The close button's listener is empty because an AlertDialog button already dismisses the
        // dialog; picking a list item dismisses it too.
        builder.setPositiveButton(R.string.word_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        // Lets the back key close the dialog without starting an exercise.
        dialog.setCancelable(true);
        dialog.show();
    }

    @OnClick(R.id.btnOpenExerciseMultiplicationTableActivity)
    public void onClickBtnOpenExerciseMultiplicationTableActivity(View view) {
        // Unlike the other three buttons, this one starts its activity with no level or levelLabel
        // extras.
        Intent intent = new Intent(ExerciseHomeActivity.this, ExerciseMultiplicationTableActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnOpenExerciseOperationsOptionalActivity)
    public void onClickBtnOpenExerciseOperationsOptionalActivity(View view) {
        // Same picker as the four-operations button; only the started activity differs, and it is
        // given the same level and levelLabel keys.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppDialogTheme));
        builder.setTitle(getString(R.string.word_level));
        final String[] levels = {getString(R.string.word_level_easy), getString(R.string.word_level_medium), getString(R.string.word_level_hard)};
        builder.setItems(levels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Intent intent = new Intent(ExerciseHomeActivity.this, ExerciseFourOperationsOptionalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("level", which + 1);
                bundle.putString("levelLabel", levels[which]);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        builder.setPositiveButton(R.string.word_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    @OnClick(R.id.btnOpenExerciseTrueFalseActivity)
    public void onClickBtnOpenExerciseTrueFalseActivity(View view) {
        // Same picker again, this time starting the true/false exercise.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppDialogTheme));
        builder.setTitle(getString(R.string.word_level));
        final String[] levels = {getString(R.string.word_level_easy), getString(R.string.word_level_medium), getString(R.string.word_level_hard)};
        builder.setItems(levels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Intent intent = new Intent(ExerciseHomeActivity.this, ExerciseTrueFalseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("level", which + 1);
                bundle.putString("levelLabel", levels[which]);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        builder.setPositiveButton(R.string.word_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnOpenExerciseFourOperationsActivity)
    Button btnOpenExerciseFourOperationsActivity;

    @BindView(R.id.btnOpenExerciseOperationsOptionalActivity)
    Button btnOpenExerciseOperationsOptionalActivity;

    @BindView(R.id.btnOpenExerciseMultiplicationTableActivity)
    Button btnOpenExerciseMultiplicationTableActivity;

    @BindView(R.id.btnOpenExerciseTrueFalseActivity)
    Button btnOpenExerciseTrueFalseActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it;
        // toolbar and the ad views stay null until bind returns.
        setContentView(R.layout.activity_exercise_home);
        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_title_do_exercise));
        // setSupportActionBar must come before getSupportActionBar, which would otherwise have no
        // action bar to return here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // AdMob is initialised first. The Facebook banner view is then created from the key in
        // resources and added to the ads container, and the AdMob adView is passed to the helper
        // before the refresh call.
        adHelper.initAdMob();
        relativeLayoutAdsContainer.addView(adHelper.createFacebookBanner(getString(R.string.key_facebook_banner)));
        adHelper.setBannerView(adView).refreshFacebookBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only after the first creation, so each visit is
        // tracked and the interstitial check is repeated.
        MyApplication.getInstance().trackScreen(tag);
        adHelper.maybeLoadFacebookInterstitial(true);
    }
}
