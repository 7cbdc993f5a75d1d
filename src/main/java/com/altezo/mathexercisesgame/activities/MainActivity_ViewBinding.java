package com.altezo.mathexercisesgame.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.altezo.mathexercisesgame.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View btnOpenMultiplicationTableActivityView;

  private View btnOpenExerciseHomeActivityView;

  private View btnOpenGameActivityView;

  private View btnRateAppView;

  private View btnShareAppView;

  private View imageButtonOpenSettingsActivityView;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.adView = butterknife.a.b.a(source, R.id.adView, "field 'adView'", AdView.class);
    target.relativeLayoutAdsContainer = butterknife.a.b.a(source, R.id.relativeLayoutAdsContainer, "field 'relativeLayoutAdsContainer'", RelativeLayout.class);
    view = butterknife.a.b.a(source, R.id.btnOpenMultiplicationTableActivity, "field 'btnOpenMultiplicationTableActivity' and method 'onClickBtnOpenMultiplicationTableActivity'");
    target.btnOpenMultiplicationTableActivity = butterknife.a.b.b(view, R.id.btnOpenMultiplicationTableActivity, "field 'btnOpenMultiplicationTableActivity'", Button.class);
    btnOpenMultiplicationTableActivityView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View finder) {
        target.onClickBtnOpenMultiplicationTableActivity(finder);
      }
    });
    view = butterknife.a.b.a(source, R.id.btnOpenExerciseHomeActivity, "field 'btnOpenExerciseHomeActivity' and method 'onClickBtnOpenExerciseHomeActivity'");
    target.btnOpenExerciseHomeActivity = butterknife.a.b.b(view, R.id.btnOpenExerciseHomeActivity, "field 'btnOpenExerciseHomeActivity'", Button.class);
    btnOpenExerciseHomeActivityView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View finder) {
        target.onClickBtnOpenExerciseHomeActivity(finder);
      }
    });
    view = butterknife.a.b.a(source, R.id.btnOpenGameActivity, "field 'btnOpenGameActivity' and method 'onClickBtnOpeneGameActivity'");
    target.btnOpenGameActivity = butterknife.a.b.b(view, R.id.btnOpenGameActivity, "field 'btnOpenGameActivity'", Button.class);
    btnOpenGameActivityView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View finder) {
        target.onClickBtnOpeneGameActivity(finder);
      }
    });
    view = butterknife.a.b.a(source, R.id.btnRateApp, "field 'btnRateApp' and method 'onClickBtnRateApp'");
    target.btnRateApp = butterknife.a.b.b(view, R.id.btnRateApp, "field 'btnRateApp'", Button.class);
    btnRateAppView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View finder) {
        target.onClickBtnRateApp(finder);
      }
    });
    view = butterknife.a.b.a(source, R.id.btnShareApp, "field 'btnShareApp' and method 'onClickBtnShareApp'");
    target.btnShareApp = butterknife.a.b.b(view, R.id.btnShareApp, "field 'btnShareApp'", Button.class);
    btnShareAppView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View finder) {
        target.onClickBtnShareApp(finder);
      }
    });
    view = butterknife.a.b.a(source, R.id.imageButtonOpenSettingsActivity, "field 'imageButtonOpenSettingsActivity' and method 'onClickImageButtonOpenSettingsActivity'");
    target.imageButtonOpenSettingsActivity = butterknife.a.b.b(view, R.id.imageButtonOpenSettingsActivity, "field 'imageButtonOpenSettingsActivity'", ImageView.class);
    imageButtonOpenSettingsActivityView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View finder) {
        target.onClickImageButtonOpenSettingsActivity(finder);
      }
    });
  }
}
