package com.altezo.mathexercisesgame.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.altezo.mathexercisesgame.R;

/**
 * Binds the views of GameLevelSelectActivity; every id must be present in the activity's layout.
 */
public class GameLevelSelectActivity_ViewBinding<T extends GameLevelSelectActivity> implements Unbinder {
    protected T target;

    /**
     * Reads all views from source, so it must run after setContentView; this screen binds no click
     * handlers.
     */
    public GameLevelSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.adView = Utils.a(source, R.id.adView, "field 'adView'", AdView.class);
        target.relativeLayoutAdsContainer = Utils.a(source, R.id.relativeLayoutAdsContainer, "field 'relativeLayoutAdsContainer'", RelativeLayout.class);
        target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerViewGameLevels = Utils.a(source, R.id.recyclerViewGameLevels, "field 'recyclerViewGameLevels'", RecyclerView.class);
        target.txtViewCurrentLevelCategoryName = Utils.a(source, R.id.txtViewCurrentLevelCategoryName, "field 'txtViewCurrentLevelCategoryName'", TextView.class);
    }
}
