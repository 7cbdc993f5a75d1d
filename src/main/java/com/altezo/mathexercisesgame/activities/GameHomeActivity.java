/*
 * Home screen that sends the player to level selection for one of three quiz modes, and sets up
 * the toolbar and ad banners. Each of the three mode buttons goes to one shared click handler
 * (wired by GameHomeActivity_ViewBinding). That handler puts the chosen mode's code into the
 * "gameTypeId" extra, which GameLevelSelectActivity reads. Every resume logs, tracks the screen
 * and asks the ad manager whether to load an interstitial.
 */
package com.altezo.mathexercisesgame.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.altezo.mathexercisesgame.model.Quiz;

public class GameHomeActivity extends TransitionActivity {
    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.relativeLayoutAdsContainer)
    RelativeLayout relativeLayoutAdsContainer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnOpenExerciseFourOperationsActivity)
    Button btnOpenExerciseFourOperationsActivity;

    @BindView(R.id.btnOpenExerciseTrueFalseActivity)
    Button btnOpenExerciseTrueFalseActivity;

    @BindView(R.id.btnOpenExerciseOperationsOptionalActivity)
    Button btnOpenExerciseOperationsOptionalActivity;

    String tag = GameHomeActivity.class.getSimpleName();
    /**
     * Built when the field is initialised, from the application context rather than this activity,
     * so it exists before onCreate uses it.
     */
    private AdManager adManager = new AdManager(MyApplication.getAppContext());


    /**
     * Despite its name, this handler serves all three buttons. It picks the mode from the clicked
     * view's id; an unmatched id leaves the bundle without "gameTypeId".
     */
    @OnClick({R.id.btnOpenExerciseFourOperationsActivity, R.id.btnOpenExerciseTrueFalseActivity,
            R.id.btnOpenExerciseOperationsOptionalActivity})
    public void onClickBtnOpenExerciseFourOperationsActivity(View view) {
        Intent intent = new Intent(this, GameLevelSelectActivity.class);
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.btnOpenExerciseFourOperationsActivity:
                bundle.putInt("gameTypeId", Quiz.Mode.FOUR_OPERATION.getCode());
                break;
            case R.id.btnOpenExerciseTrueFalseActivity:
                bundle.putInt("gameTypeId", Quiz.Mode.TRUE_FALSE.getCode());
                break;
            case R.id.btnOpenExerciseOperationsOptionalActivity:
                bundle.putInt("gameTypeId", Quiz.Mode.OPTIONAL.getCode());
                break;
            default:
                break;
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_home);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated; every field used below is null until this runs.
        ButterKnife.bind(this);

        setTitle(getString(R.string.activity_title_play_game));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has installed it,
        // so these two lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adManager.initAdMob();
        this.relativeLayoutAdsContainer.addView(this.adManager.createFacebookBanner(getString(R.string.key_facebook_banner)));
        // setBannerView returns the manager itself, which is why the refresh can be chained onto
        // it.
        this.adManager.setBannerView(this.adView).refreshFacebookBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(this.tag, "onResume");
        MyApplication.getInstance().trackScreen(tag);
        this.adManager.maybeLoadFacebookInterstitial(true);
    }
}
