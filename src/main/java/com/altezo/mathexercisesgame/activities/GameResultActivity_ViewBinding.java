/*
 * Butter Knife binding for the game result screen. The constructor looks up each required view in
 * source by id and stores it in the matching field of target. For the exit, play-again and
 * next-level buttons it also installs debounced click listeners that call the target's handlers.
 * unbind reverses this: it nulls every field, detaches the three listeners and clears target, so
 * it can succeed only once per binding.
 */
package com.altezo.mathexercisesgame.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altezo.mathexercisesgame.R;

public class GameResultActivity_ViewBinding<T extends GameResultActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this button.
   */
  private View btnExitView;

  private View btnPlayAgainView;

  private View btnPlayNextLevelView;

  /**
   * Each findRequiredViewAsType call throws if source has no view with that id or the view is not
   * of the given class, so the layout must contain all of these views before binding.
   */
  public GameResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.relativeLayoutLevelInfoContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutLevelInfoContainer, "field 'relativeLayoutLevelInfoContainer'", RelativeLayout.class);
    target.relativeLayoutContainerBestResults = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutContainerBestResults, "field 'relativeLayoutContainerBestResults'", LinearLayout.class);
    target.linearLayoutContainerBottomButtons = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutContainerBottomButtons, "field 'linearLayoutContainerBottomButtons'", LinearLayout.class);
    target.txtViewLevelName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewLevelName, "field 'txtViewLevelName'", TextView.class);
    target.txtViewSmiley = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewSmiley, "field 'txtViewSmiley'", TextView.class);
    target.txtViewSadFace = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewSadFace, "field 'txtViewSadFace'", TextView.class);
    target.txtViewTrueCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTrueCount, "field 'txtViewTrueCount'", TextView.class);
    target.txtViewFalseCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewFalseCount, "field 'txtViewFalseCount'", TextView.class);
    target.txtViewTruePercentValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTruePercentValue, "field 'txtViewTruePercentValue'", TextView.class);
    target.txtViewTimePerQutestionValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTimePerQutestionValue, "field 'txtViewTimePerQutestionValue'", TextView.class);
    target.imageViewIconTrueBest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewIconTrueBest, "field 'imageViewIconTrueBest'", ImageView.class);
    target.txtViewTrueCountBest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTrueCountBest, "field 'txtViewTrueCountBest'", TextView.class);
    // This id is looked up as a TextView, so the layout's view for it must be a TextView or a
    // subclass, whatever the field name suggests.
    target.imageViewIconPercentBest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewIconPercentBest, "field 'imageViewIconPercentBest'", TextView.class);
    target.txtViewPercentValueBest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewPercentValueBest, "field 'txtViewPercentValueBest'", TextView.class);
    target.imageViewIconTimeBest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewIconTimeBest, "field 'imageViewIconTimeBest'", ImageView.class);
    target.txtViewTimePerQutestionValueBest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTimePerQutestionValueBest, "field 'txtViewTimePerQutestionValueBest'", TextView.class);
    // Buttons are first found as plain views because the same view is needed twice: cast into the
    // typed field, and kept in btnExitView so the listener can be attached now and removed later.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onClickBtnExit'");
    target.btnExit = butterknife.internal.Utils.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    btnExitView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // handler, which receives the clicked view.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClickBtnExit(finder);
      }
    });
    // Same find, cast, remember and listen sequence as the exit button, forwarding to
    // onClickBtnPlayAgain.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnPlayAgain, "field 'btnPlayAgain' and method 'onClickBtnPlayAgain'");
    target.btnPlayAgain = butterknife.internal.Utils.castView(view, R.id.btnPlayAgain, "field 'btnPlayAgain'", Button.class);
    btnPlayAgainView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClickBtnPlayAgain(finder);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnPlayNextLevel, "field 'btnPlayNextLevel' and method 'onClickBtnPlayNextLevel'");
    target.btnPlayNextLevel = butterknife.internal.Utils.castView(view, R.id.btnPlayNextLevel, "field 'btnPlayNextLevel'", Button.class);
    btnPlayNextLevelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClickBtnPlayNextLevel(finder);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeLayoutLevelInfoContainer = null;
    target.relativeLayoutContainerBestResults = null;
    target.linearLayoutContainerBottomButtons = null;
    target.txtViewLevelName = null;
    target.txtViewSmiley = null;
    target.txtViewSadFace = null;
    target.txtViewTrueCount = null;
    target.txtViewFalseCount = null;
    target.txtViewTruePercentValue = null;
    target.txtViewTimePerQutestionValue = null;
    target.imageViewIconTrueBest = null;
    target.txtViewTrueCountBest = null;
    target.imageViewIconPercentBest = null;
    target.txtViewPercentValueBest = null;
    target.imageViewIconTimeBest = null;
    target.txtViewTimePerQutestionValueBest = null;
    target.btnExit = null;
    target.btnPlayAgain = null;
    target.btnPlayNextLevel = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target, so the activity is no longer reachable from its views.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnPlayAgainView.setOnClickListener(null);
    btnPlayAgainView = null;
    btnPlayNextLevelView.setOnClickListener(null);
    btnPlayNextLevelView = null;

    // Cleared last; this is the marker checked at the top of unbind.
    this.target = null;
  }
}
