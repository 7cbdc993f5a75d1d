/*
 * Binds ExerciseHomeActivity to its layout. The constructor looks up the AdMob view, the ads
 * container, the toolbar and the four menu buttons, and stores them in the activity's fields. It
 * gives each button a listener that calls the activity's matching onClick method with the tapped
 * view. unbind reverses this once, clearing the seven fields and the four listeners, and a second
 * call throws.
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

public class ExerciseHomeActivity_ViewBinding<T extends ExerciseHomeActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind checks it and then clears it, so it also serves as the flag for
   * whether the binding is live.
   */
  protected T target;

  /**
   * viewSource2 to viewSource5 hold, in order, the four-operations, multiplication table,
   * true/false and optional-operations buttons, so that unbind can detach their listeners.
   */
  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  public ExerciseHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View viewSource;
    // Plain fields use findRequiredViewAsType, which fails with the message if the id is missing
    // or the view is of another type, so a layout that is out of step with the activity fails here
    // instead of later.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.relativeLayoutAdsContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAdsContainer, "field 'relativeLayoutAdsContainer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Button lookups are split into findRequiredView and castView so that the uncast View can be
    // saved and given a listener. The message names the handler too, because a missing button
    // would also leave its handler unreachable.
    viewSource = Utils.findRequiredView(source, R.id.btnOpenExerciseFourOperationsActivity, "field 'btnOpenExerciseFourOperationsActivity' and method 'onClickBtnOpenExerciseFourOperationsActivity'");
    target.btnOpenExerciseFourOperationsActivity = Utils.castView(viewSource, R.id.btnOpenExerciseFourOperationsActivity, "field 'btnOpenExerciseFourOperationsActivity'", Button.class);
    viewSource2 = viewSource;
    // The debouncing listener drops clicks that arrive before the first one has been handled, so a
    // double tap opens one level dialog rather than two.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBtnOpenExerciseFourOperationsActivity(view);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.btnOpenExerciseMultiplicationTableActivity, "field 'btnOpenExerciseMultiplicationTableActivity' and method 'onClickBtnOpenExerciseMultiplicationTableActivity'");
    target.btnOpenExerciseMultiplicationTableActivity = Utils.castView(viewSource, R.id.btnOpenExerciseMultiplicationTableActivity, "field 'btnOpenExerciseMultiplicationTableActivity'", Button.class);
    viewSource3 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBtnOpenExerciseMultiplicationTableActivity(view);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.btnOpenExerciseTrueFalseActivity, "field 'btnOpenExerciseTrueFalseActivity' and method 'onClickBtnOpenExerciseTrueFalseActivity'");
    target.btnOpenExerciseTrueFalseActivity = Utils.castView(viewSource, R.id.btnOpenExerciseTrueFalseActivity, "field 'btnOpenExerciseTrueFalseActivity'", Button.class);
    viewSource4 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBtnOpenExerciseTrueFalseActivity(view);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.btnOpenExerciseOperationsOptionalActivity, "field 'btnOpenExerciseOperationsOptionalActivity' and method 'onClickBtnOpenExerciseOperationsOptionalActivity'");
    target.btnOpenExerciseOperationsOptionalActivity = Utils.castView(viewSource, R.id.btnOpenExerciseOperationsOptionalActivity, "field 'btnOpenExerciseOperationsOptionalActivity'", Button.class);
    viewSource5 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBtnOpenExerciseOperationsOptionalActivity(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adView = null;
    target.relativeLayoutAdsContainer = null;
    target.toolbar = null;
    target.btnOpenExerciseFourOperationsActivity = null;
    target.btnOpenExerciseMultiplicationTableActivity = null;
    target.btnOpenExerciseTrueFalseActivity = null;
    target.btnOpenExerciseOperationsOptionalActivity = null;

    // Removing the listeners breaks the last link from the views back to the activity, since each
    // anonymous listener captures target.
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;

    this.target = null;
  }
}
