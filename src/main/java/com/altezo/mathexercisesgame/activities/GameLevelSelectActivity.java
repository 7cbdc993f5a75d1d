/*
 * Level-selection screen for one quiz mode. onCreate reads the "gameTypeId" extra, looks the quiz
 * up in GameConfig.exerciseTypes and titles the screen with it. It then fills a three-column grid
 * from every entry in GameConfig.levels and shows the difficulty label of the user's saved level
 * for that quiz. The quiz must be set before setupLevelList runs, because both the adapter and the
 * level lookup read it. onResume refreshes the grid so that progress saved by a finished game is
 * shown on return.
 */
package com.altezo.mathexercisesgame.activities;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.adapters.GameLevelItemAdapter;
import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.helpers.AdManager;
import com.altezo.mathexercisesgame.model.Quiz;

import java.util.ArrayList;

public class GameLevelSelectActivity extends TransitionActivity {
    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.relativeLayoutAdsContainer)
    RelativeLayout relativeLayoutAdsContainer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerViewGameLevels)
    RecyclerView recyclerViewGameLevels;

    @BindView(R.id.txtViewCurrentLevelCategoryName)
    TextView txtViewCurrentLevelCategoryName;

    String tag = GameLevelSelectActivity.class.getSimpleName();
    /**
     * Set once in onCreate from the launch extras and shared with the adapter.
     */
    Quiz quiz;
    private GameLevelItemAdapter adapter;
    private AdManager adManager = new AdManager(MyApplication.getAppContext());

    /**
     * Needs the views bound and quiz set. The grid order follows the iteration order of
     * GameConfig.levels, because its values are copied into a new list.
     */
    private void setupLevelList() {
        this.adapter = new GameLevelItemAdapter(this, this.quiz, new ArrayList<>(GameConfig.levels.values()));
        // Three columns, scrolling vertically, laid out in normal order (not reversed).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        this.recyclerViewGameLevels.setLayoutManager(gridLayoutManager);
        this.recyclerViewGameLevels.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }
        });
        this.recyclerViewGameLevels.setItemAnimator(new DefaultItemAnimator());
        this.recyclerViewGameLevels.setAdapter(this.adapter);
        // The saved level for this quiz is used as the key into GameConfig.levels, so it must
        // match one of that map's keys for the label lookup to return a level.
        Integer userLevel = GameConfig.getUserLevel(getApplicationContext(), Integer.valueOf(quiz.quizId));
        this.txtViewCurrentLevelCategoryName.setText(GameConfig.levels.get(userLevel).difficulty.label);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_level_select);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // GameHomeActivity always attaches a bundle, so the extras are present when the screen is
        // launched from there.
        this.quiz = GameConfig.exerciseTypes.get(bundle.getInt("gameTypeId"));
        setTitle(this.quiz.title);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupLevelList();
        this.adManager.initAdMob();
        this.relativeLayoutAdsContainer.addView(this.adManager.createFacebookBanner(getString(R.string.key_facebook_banner)));
        this.adManager.setBannerView(this.adView).refreshFacebookBanner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The toolbar's up arrow just finishes this screen, returning to whatever launched it.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreen(tag);

        this.adManager.maybeLoadFacebookInterstitial(true);
        // The adapter is never null here: onCreate always runs before the first onResume and
        // creates it in setupLevelList.
        this.adapter.notifyDataSetChanged();
    }
}
