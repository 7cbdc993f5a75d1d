/*
 * Connects the activity's annotated fields to views in the inflated layout and sends taps on the
 * exit and resume buttons to its handler methods. The constructor does the binding, and unbind
 * undoes it.
 */
package com.altezo.mathexercisesgame.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altezo.mathexercisesgame.R;

/**
 * Holds the target until unbind. It keeps the two clickable views so that unbind can remove their
 * listeners.
 */
public class ExerciseFourOperationsActivity_ViewBinding<T extends ExerciseFourOperationsActivity> implements Unbinder {
  protected T target;

  private View viewImageButtonExitGame;

  private View viewFloatingActionButtonResume;

  /**
   * Each findRequired call throws if the id is missing from source or the view has another type,
   * and names the field in the message. The exit and resume views are looked up once, cast, stored
   * and given click listeners.
   */
  public ExerciseFourOperationsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtViewExpression = Utils.findRequiredViewAsType(source, R.id.txtViewExpression, "field 'txtViewExpression'", TextView.class);
    target.editTextExpression = Utils.findRequiredViewAsType(source, R.id.editTextExpression, "field 'editTextExpression'", EditText.class);
    target.txtViewAnswerStats = Utils.findRequiredViewAsType(source, R.id.txtViewAnswerStats, "field 'txtViewAnswerStats'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageButtonExitGame, "field 'imageButtonExitGame' and method 'onClickImageButtonExitGame'");
    target.imageButtonExitGame = Utils.castView(view, R.id.imageButtonExitGame, "field 'imageButtonExitGame'", ImageButton.class);
    viewImageButtonExitGame = view;
    // DebouncingOnClickListener ignores further clicks until the current one is dispatched, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickImageButtonExitGame(clickedView);
      }
    });
    target.containerExpressions = Utils.findRequiredViewAsType(source, R.id.containerExpressions, "field 'containerExpressions'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButtonResume, "field 'floatingActionButtonResume' and method 'onClickFloatingActionButtonResume'");
    target.floatingActionButtonResume = Utils.castView(view, R.id.floatingActionButtonResume, "field 'floatingActionButtonResume'", ImageButton.class);
    viewFloatingActionButtonResume = view;
    // Sends a resume tap to onClickFloatingActionButtonResume, which advances to the next question
    // and restarts the clock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFloatingActionButtonResume(clickedView);
      }
    });
    target.imageViewResultWrongIcon = Utils.findRequiredViewAsType(source, R.id.imageViewResultWrongIcon, "field 'imageViewResultWrongIcon'", ImageView.class);
    target.txtViewSadFace = Utils.findRequiredViewAsType(source, R.id.txtViewSadFace, "field 'txtViewSadFace'", TextView.class);
    target.txtViewSmiley = Utils.findRequiredViewAsType(source, R.id.txtViewSmiley, "field 'txtViewSmiley'", TextView.class);
    target.txtViewCountDownTimer = Utils.findRequiredViewAsType(source, R.id.txtViewCountDownTimer, "field 'txtViewCountDownTimer'", TextView.class);
    target.relativeLayoutContainerResultSmileys = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContainerResultSmileys, "field 'relativeLayoutContainerResultSmileys'", RelativeLayout.class);
    target.relativeLayoutLevelInfoContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLevelInfoContainer, "field 'relativeLayoutLevelInfoContainer'", RelativeLayout.class);
    target.txtViewLevelName = Utils.findRequiredViewAsType(source, R.id.txtViewLevelName, "field 'txtViewLevelName'", TextView.class);
  }

  /**
   * Must run at most once, because a second call finds target null and throws. It nulls all 14
   * bound fields and detaches both click listeners, so the views no longer refer back to the
   * activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.txtViewExpression = null;
    target.editTextExpression = null;
    target.txtViewAnswerStats = null;
    target.imageButtonExitGame = null;
    target.containerExpressions = null;
    target.floatingActionButtonResume = null;
    target.imageViewResultWrongIcon = null;
    target.txtViewSadFace = null;
    target.txtViewSmiley = null;
    target.txtViewCountDownTimer = null;
    target.relativeLayoutContainerResultSmileys = null;
    target.relativeLayoutLevelInfoContainer = null;
    target.txtViewLevelName = null;

    viewImageButtonExitGame.setOnClickListener(null);
    viewImageButtonExitGame = null;
    viewFloatingActionButtonResume.setOnClickListener(null);
    viewFloatingActionButtonResume = null;

    this.target = null;
  }
}
