/*
 * Connects an ExerciseFourOperationsOptionalActivity instance to its layout. The constructor looks
 * up seventeen views in the source view and stores each one in a field of the target. It also
 * attaches click listeners to six of them (the exit button, the resume button and the four option
 * text views), and each listener calls back into the target. unbind undoes this by clearing every
 * target field and detaching the six listeners, and it may run only once per binding. The six
 * clickable views are kept in fields of their own because unbind still needs them after it has
 * cleared the target's fields.
 */
package com.altezo.mathexercisesgame.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altezo.mathexercisesgame.R;

public class ExerciseFourOperationsOptionalActivity_ViewBinding<T extends ExerciseFourOperationsOptionalActivity> implements Unbinder {
  /**
   * The bound activity; the constructor sets it and the end of unbind nulls it, which is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * viewSource2 to viewSource7 hold, in order, the exit button, the resume button and option views
   * 1 to 4, so that unbind can remove their click listeners.
   */
  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  /**
   * Runs once per bind. The view lookups go through Utils' find methods, so the field name passed
   * in each message string must match the field it fills.
   */
  public ExerciseFourOperationsOptionalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found as a plain View so that the same
    // reference can be cast into the target field and also receive the listener.
    View viewSource;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtViewExpression = Utils.findRequiredViewAsType(source, R.id.txtViewExpression, "field 'txtViewExpression'", TextView.class);
    target.txtViewAnswerStats = Utils.findRequiredViewAsType(source, R.id.txtViewAnswerStats, "field 'txtViewAnswerStats'", TextView.class);
    // findRequiredView fails with the given message if the id is not in the layout, and castView
    // fails if the view is not an ImageButton, so a layout change shows up at bind time rather
    // than as a null later.
    viewSource = Utils.findRequiredView(source, R.id.imageButtonExitGame, "field 'imageButtonExitGame' and method 'onClickImageButtonExitGame'");
    target.imageButtonExitGame = Utils.castView(viewSource, R.id.imageButtonExitGame, "field 'imageButtonExitGame'", ImageButton.class);
    viewSource2 = viewSource;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap on exit calls onClickImageButtonExitGame once.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickImageButtonExitGame(view);
      }
    });
    target.containerExpressions = Utils.findRequiredViewAsType(source, R.id.containerExpressions, "field 'containerExpressions'", RelativeLayout.class);
    viewSource = Utils.findRequiredView(source, R.id.floatingActionButtonResume, "field 'floatingActionButtonResume' and method 'onClickFloatingActionButtonResume'");
    target.floatingActionButtonResume = Utils.castView(viewSource, R.id.floatingActionButtonResume, "field 'floatingActionButtonResume'", ImageButton.class);
    viewSource3 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickFloatingActionButtonResume(view);
      }
    });
    target.containerOptionsLines = Utils.findRequiredViewAsType(source, R.id.containerOptionsLines, "field 'containerOptionsLines'", LinearLayout.class);
    target.txtViewCountDownTimer = Utils.findRequiredViewAsType(source, R.id.txtViewCountDownTimer, "field 'txtViewCountDownTimer'", TextView.class);
    target.relativeLayoutContainerResultSmileys = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContainerResultSmileys, "field 'relativeLayoutContainerResultSmileys'", RelativeLayout.class);
    target.relativeLayoutLevelInfoContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLevelInfoContainer, "field 'relativeLayoutLevelInfoContainer'", RelativeLayout.class);
    target.txtViewLevelName = Utils.findRequiredViewAsType(source, R.id.txtViewLevelName, "field 'txtViewLevelName'", TextView.class);
    // The four option handlers take no argument, unlike the exit and resume handlers, which
    // receive the clicked view. Each option has its own handler, so the target tells the options
    // apart by method, not by view.
    viewSource = Utils.findRequiredView(source, R.id.txtViewOption1, "field 'txtViewOption1' and method 'onClickTxtViewOption1'");
    target.txtViewOption1 = Utils.castView(viewSource, R.id.txtViewOption1, "field 'txtViewOption1'", TextView.class);
    viewSource4 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickTxtViewOption1();
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.txtViewOption2, "field 'txtViewOption2' and method 'onClickTxtViewOption2'");
    target.txtViewOption2 = Utils.castView(viewSource, R.id.txtViewOption2, "field 'txtViewOption2'", TextView.class);
    viewSource5 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickTxtViewOption2();
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.txtViewOption3, "field 'txtViewOption3' and method 'onClickTxtViewOption3'");
    target.txtViewOption3 = Utils.castView(viewSource, R.id.txtViewOption3, "field 'txtViewOption3'", TextView.class);
    viewSource6 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickTxtViewOption3();
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.txtViewOption4, "field 'txtViewOption4' and method 'onClickTxtViewOption4'");
    target.txtViewOption4 = Utils.castView(viewSource, R.id.txtViewOption4, "field 'txtViewOption4'", TextView.class);
    viewSource7 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickTxtViewOption4();
      }
    });
    target.txtViewSadFace = Utils.findRequiredViewAsType(source, R.id.txtViewSadFace, "field 'txtViewSadFace'", TextView.class);
    target.txtViewSmiley = Utils.findRequiredViewAsType(source, R.id.txtViewSmiley, "field 'txtViewSmiley'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because this.target is the only record that
    // the binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the activity no longer refers to the view tree after unbinding;
    // any activity code that reads them afterwards gets null.
    target.toolbar = null;
    target.txtViewExpression = null;
    target.txtViewAnswerStats = null;
    target.imageButtonExitGame = null;
    target.containerExpressions = null;
    target.floatingActionButtonResume = null;
    target.containerOptionsLines = null;
    target.txtViewCountDownTimer = null;
    target.relativeLayoutContainerResultSmileys = null;
    target.relativeLayoutLevelInfoContainer = null;
    target.txtViewLevelName = null;
    target.txtViewOption1 = null;
    target.txtViewOption2 = null;
    target.txtViewOption3 = null;
    target.txtViewOption4 = null;
    target.txtViewSadFace = null;
    target.txtViewSmiley = null;

    // The listeners are cleared as well because each anonymous listener captures target, and
    // leaving them on the views would keep the activity reachable for as long as the views are.
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;

    // Cleared last so that the guard above rejects any later unbind call.
    this.target = null;
  }
}
