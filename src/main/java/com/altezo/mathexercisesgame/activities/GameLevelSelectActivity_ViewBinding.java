/*
 * Assigns GameLevelSelectActivity's five annotated fields from the inflated layout, and clears
 * them again on unbind. Every lookup is required and checks the view's type, and no click
 * listeners are set here.
 */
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
 * Generic over the activity type so that subclasses can reuse the same binding.
 */
public class GameLevelSelectActivity_ViewBinding<T extends GameLevelSelectActivity> implements Unbinder {
    protected T target;

    /**
     * Runs after setContentView, so every id below must exist in the layout that was inflated.
     */
    public GameLevelSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.relativeLayoutAdsContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAdsContainer, "field 'relativeLayoutAdsContainer'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerViewGameLevels = Utils.findRequiredViewAsType(source, R.id.recyclerViewGameLevels, "field 'recyclerViewGameLevels'", RecyclerView.class);
        target.txtViewCurrentLevelCategoryName = Utils.findRequiredViewAsType(source, R.id.txtViewCurrentLevelCategoryName, "field 'txtViewCurrentLevelCategoryName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The binding can be cleared only once; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.adView = null;
        target.relativeLayoutAdsContainer = null;
        target.toolbar = null;
        target.recyclerViewGameLevels = null;
        target.txtViewCurrentLevelCategoryName = null;

        this.target = null;
    }
}
