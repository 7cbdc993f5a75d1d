/*
 * Wires one activity instance to its layout: the constructor finds each annotated view in source
 * by id, casts it to the field's type and stores it in target, then sets click listeners on the
 * four clickable views that call the activity's handlers. unbind undoes this: it nulls every view
 * field, removes the four listeners and drops target, so a second unbind throws. ButterKnife.bind
 * in the activity's onCreate builds it with the activity as target.
 */
package com.altezo.mathexercisesgame.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altezo.mathexercisesgame.R;

/**
 * Binds the views of ExerciseTrueFalseActivity and wires its click handlers.
 */
public class ExerciseTrueFalseActivity_ViewBinding<T extends ExerciseTrueFalseActivity> implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already undone.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it; fields 2 to 5 hold the exit, resume,
   * true and false views.
   */
  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  public ExerciseTrueFalseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View viewSource;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtViewExpression = Utils.findRequiredViewAsType(source, R.id.txtViewExpression, "field 'txtViewExpression'", TextView.class);
    target.txtViewAnswerStats = Utils.findRequiredViewAsType(source, R.id.txtViewAnswerStats, "field 'txtViewAnswerStats'", TextView.class);
    // Views with a click handler are looked up once and used both for the field and for the
    // listener.
    viewSource = Utils.findRequiredView(source, R.id.imageButtonExitGame, "field 'imageButtonExitGame' and method 'onClickImageButtonExitGame'");
    target.imageButtonExitGame = Utils.castView(viewSource, R.id.imageButtonExitGame, "field 'imageButtonExitGame'", ImageButton.class);
    viewSource2 = viewSource;
    // DebouncingOnClickListener drops a click that comes right after another one, before the main
    // thread's next pass, so a double tap doesn't call the handler twice.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickImageButtonExitGame(view);
      }
    });
    target.containerExpressions = Utils.findRequiredViewAsType(source, R.id.containerExpressions, "field 'containerExpressions'", RelativeLayout.class);
    // The resume view gets the same treatment: field, kept reference and a listener calling the
    // resume handler with the clicked view.
    viewSource = Utils.findRequiredView(source, R.id.floatingActionButtonResume, "field 'floatingActionButtonResume' and method 'onClickFloatingActionButtonResume'");
    target.floatingActionButtonResume = Utils.castView(viewSource, R.id.floatingActionButtonResume, "field 'floatingActionButtonResume'", ImageButton.class);
    viewSource3 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickFloatingActionButtonResume(view);
      }
    });
    target.txtViewCountDownTimer = Utils.findRequiredViewAsType(source, R.id.txtViewCountDownTimer, "field 'txtViewCountDownTimer'", TextView.class);
    target.relativeLayoutLevelInfoContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLevelInfoContainer, "field 'relativeLayoutLevelInfoContainer'", RelativeLayout.class);
    target.txtViewLevelName = Utils.findRequiredViewAsType(source, R.id.txtViewLevelName, "field 'txtViewLevelName'", TextView.class);
    viewSource = Utils.findRequiredView(source, R.id.btnTrue, "field 'btnTrue' and method 'onClickBtnTrue'");
    target.btnTrue = Utils.castView(viewSource, R.id.btnTrue, "field 'btnTrue'", Button.class);
    viewSource4 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The true and false handlers take no view, so the clicked view is not passed on.
        target.onClickBtnTrue();
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.btnFalse, "field 'btnFalse' and method 'onClickBtnFalse'");
    target.btnFalse = Utils.castView(viewSource, R.id.btnFalse, "field 'btnFalse'", Button.class);
    viewSource5 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBtnFalse();
      }
    });
    target.txtViewSadFace = Utils.findRequiredViewAsType(source, R.id.txtViewSadFace, "field 'txtViewSadFace'", TextView.class);
    target.txtViewSmiley = Utils.findRequiredViewAsType(source, R.id.txtViewSmiley, "field 'txtViewSmiley'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.txtViewExpression = null;
    target.txtViewAnswerStats = null;
    target.imageButtonExitGame = null;
    target.containerExpressions = null;
    target.floatingActionButtonResume = null;
    target.txtViewCountDownTimer = null;
    target.relativeLayoutLevelInfoContainer = null;
    target.txtViewLevelName = null;
    target.btnTrue = null;
    target.btnFalse = null;
    target.txtViewSadFace = null;
    target.txtViewSmiley = null;

    // Removing the listeners drops the views' references to handlers that call back into the
    // activity.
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
