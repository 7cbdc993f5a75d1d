/*
 * Butter Knife binding for the home screen. The constructor assigns adView and the ads container
 * as plain fields. For each of six clickable views it stores the typed view in target, keeps it in
 * a private field and installs a debounced listener that calls the matching handler. unbind nulls
 * the fields, removes all six listeners and clears target, and throws if called again.
 */
package com.altezo.mathexercisesgame.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.altezo.mathexercisesgame.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it first to reject a second call.
   */
  protected T target;

  /**
   * These six fields exist so unbind can find each clickable view again and remove its listener.
   */
  private View btnOpenMultiplicationTableActivityView;

  private View btnOpenExerciseHomeActivityView;

  private View btnOpenGameActivityView;

  private View btnRateAppView;

  private View btnShareAppView;

  private View imageButtonOpenSettingsActivityView;

  /**
   * Any missing id, or a view of the wrong class, makes the required-view lookups throw, so
   * construction fails instead of leaving a field null.
   */
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The AdView and the container get no listener, so they have no matching private view field.
    target.adView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.relativeLayoutAdsContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutAdsContainer, "field 'relativeLayoutAdsContainer'", RelativeLayout.class);
    // Generic lookup first, then castView into the Button field, because the untyped view is also
    // what keeps the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnOpenMultiplicationTableActivity, "field 'btnOpenMultiplicationTableActivity' and method 'onClickBtnOpenMultiplicationTableActivity'");
    target.btnOpenMultiplicationTableActivity = butterknife.internal.Utils.castView(view, R.id.btnOpenMultiplicationTableActivity, "field 'btnOpenMultiplicationTableActivity'", Button.class);
    btnOpenMultiplicationTableActivityView = view;
    // Debounced listener: rapid repeat clicks are dropped before
    // onClickBtnOpenMultiplicationTableActivity is called with the clicked view.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClickBtnOpenMultiplicationTableActivity(finder);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnOpenExerciseHomeActivity, "field 'btnOpenExerciseHomeActivity' and method 'onClickBtnOpenExerciseHomeActivity'");
    target.btnOpenExerciseHomeActivity = butterknife.internal.Utils.castView(view, R.id.btnOpenExerciseHomeActivity, "field 'btnOpenExerciseHomeActivity'", Button.class);
    btnOpenExerciseHomeActivityView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClickBtnOpenExerciseHomeActivity(finder);
      }
    });
    // The game button is wired to onClickBtnOpeneGameActivity, the exact name of the handler on
    // MainActivity.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnOpenGameActivity, "field 'btnOpenGameActivity' and method 'onClickBtnOpeneGameActivity'");
    target.btnOpenGameActivity = butterknife.internal.Utils.castView(view, R.id.btnOpenGameActivity, "field 'btnOpenGameActivity'", Button.class);
    btnOpenGameActivityView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClickBtnOpeneGameActivity(finder);
      }
    });
    // Rate and share follow the same pattern; their handlers show the rating dialog or the share
    // chooser.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnRateApp, "field 'btnRateApp' and method 'onClickBtnRateApp'");
    target.btnRateApp = butterknife.internal.Utils.castView(view, R.id.btnRateApp, "field 'btnRateApp'", Button.class);
    btnRateAppView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClickBtnRateApp(finder);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnShareApp, "field 'btnShareApp' and method 'onClickBtnShareApp'");
    target.btnShareApp = butterknife.internal.Utils.castView(view, R.id.btnShareApp, "field 'btnShareApp'", Button.class);
    btnShareAppView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClickBtnShareApp(finder);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.imageButtonOpenSettingsActivity, "field 'imageButtonOpenSettingsActivity' and method 'onClickImageButtonOpenSettingsActivity'");
    // The settings control is typed as ImageView, matching the field on MainActivity, rather than
    // as a Button.
    target.imageButtonOpenSettingsActivity = butterknife.internal.Utils.castView(view, R.id.imageButtonOpenSettingsActivity, "field 'imageButtonOpenSettingsActivity'", ImageView.class);
    imageButtonOpenSettingsActivityView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClickImageButtonOpenSettingsActivity(finder);
      }
    });
  }

  /**
   * Fields are nulled and then listeners removed; both must happen here, since the listeners
   * capture target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adView = null;
    target.relativeLayoutAdsContainer = null;
    target.btnOpenMultiplicationTableActivity = null;
    target.btnOpenExerciseHomeActivity = null;
    target.btnOpenGameActivity = null;
    target.btnRateApp = null;
    target.btnShareApp = null;
    target.imageButtonOpenSettingsActivity = null;

    btnOpenMultiplicationTableActivityView.setOnClickListener(null);
    btnOpenMultiplicationTableActivityView = null;
    btnOpenExerciseHomeActivityView.setOnClickListener(null);
    btnOpenExerciseHomeActivityView = null;
    btnOpenGameActivityView.setOnClickListener(null);
    btnOpenGameActivityView = null;
    btnRateAppView.setOnClickListener(null);
    btnRateAppView = null;
    btnShareAppView.setOnClickListener(null);
    btnShareAppView = null;
    imageButtonOpenSettingsActivityView.setOnClickListener(null);
    imageButtonOpenSettingsActivityView = null;

    // Setting target to null last is what makes a repeated unbind throw.
    this.target = null;
  }
}
