/*
 * Connects GameHomeActivity's annotated fields and click handler to the views of the inflated
 * layout. The constructor looks up each required view in the source view and stores it in the
 * target's field. It gives each of the three mode buttons a listener that forwards to the same
 * target method, and keeps the button views so the listeners can be removed later. unbind clears
 * every field and listener and may run only once per binding.
 */
package com.altezo.mathexercisesgame.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.altezo.mathexercisesgame.R;

/**
 * The type parameter lets the same binding serve any subclass of GameHomeActivity.
 */
public class GameHomeActivity_ViewBinding<T extends GameHomeActivity> implements Unbinder {
    protected T target;

    /**
     * The three button views are kept only so unbind can detach their click listeners.
     */
    private View fourOperationsButtonView;

    private View trueFalseButtonView;

    private View optionalButtonView;

    /**
     * target is final so the anonymous listeners below can capture it.
     */
    public GameHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.relativeLayoutAdsContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAdsContainer, "field 'relativeLayoutAdsContainer'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string only labels the field and method in the error raised when the
        // view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.btnOpenExerciseFourOperationsActivity, "field 'btnOpenExerciseFourOperationsActivity' and method 'onClickBtnOpenExerciseFourOperationsActivity'");
        target.btnOpenExerciseFourOperationsActivity = Utils.castView(view, R.id.btnOpenExerciseFourOperationsActivity, "field 'btnOpenExerciseFourOperationsActivity'", Button.class);
        this.fourOperationsButtonView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap starts one
        // level-selection screen rather than two. The clicked view is passed through so the shared
        // handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtnOpenExerciseFourOperationsActivity(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOpenExerciseTrueFalseActivity, "field 'btnOpenExerciseTrueFalseActivity' and method 'onClickBtnOpenExerciseFourOperationsActivity'");
        target.btnOpenExerciseTrueFalseActivity = Utils.castView(view, R.id.btnOpenExerciseTrueFalseActivity, "field 'btnOpenExerciseTrueFalseActivity'", Button.class);
        this.trueFalseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtnOpenExerciseFourOperationsActivity(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOpenExerciseOperationsOptionalActivity, "field 'btnOpenExerciseOperationsOptionalActivity' and method 'onClickBtnOpenExerciseFourOperationsActivity'");
        target.btnOpenExerciseOperationsOptionalActivity = Utils.castView(view, R.id.btnOpenExerciseOperationsOptionalActivity, "field 'btnOpenExerciseOperationsOptionalActivity'", Button.class);
        this.optionalButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtnOpenExerciseFourOperationsActivity(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.adView = null;
        target.relativeLayoutAdsContainer = null;
        target.toolbar = null;
        target.btnOpenExerciseFourOperationsActivity = null;
        target.btnOpenExerciseTrueFalseActivity = null;
        target.btnOpenExerciseOperationsOptionalActivity = null;

        // Removing the listeners breaks the link from each button back to the activity through its
        // anonymous listener.
        fourOperationsButtonView.setOnClickListener(null);
        fourOperationsButtonView = null;
        trueFalseButtonView.setOnClickListener(null);
        trueFalseButtonView = null;
        optionalButtonView.setOnClickListener(null);
        optionalButtonView = null;

        this.target = null;
    }
}
