/*
 * Wires each @BindView field and the Exit click of GameResultDialogFragment to the inflated result
 * layout, and tears them down again. The constructor runs when ButterKnife.bind(this, v) is called
 * from onCreateView and looks up every view by its id. unbind clears the same fields and the Exit
 * listener, after which the instance cannot be unbound again.
 */
package com.altezo.mathexercisesgame.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altezo.mathexercisesgame.R;

/**
 * Bounding T by the fragment type lets subclasses of the fragment reuse these bindings.
 */
public class GameResultDialogFragment_ViewBinding<T extends GameResultDialogFragment> implements Unbinder {
  protected T target;

  /**
   * This is kept only so that unbind can detach the click listener from the Exit view.
   */
  private View viewBtnExit;

  public GameResultDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type, so layout changes fail at bind time rather than later as a
    // null.
    target.relativeLayoutLevelInfoContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutLevelInfoContainer, "field 'relativeLayoutLevelInfoContainer'", RelativeLayout.class);
    // The field is declared LinearLayout, so the view with this id must be a LinearLayout despite
    // its name.
    target.relativeLayoutContainerBestResults = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutContainerBestResults, "field 'relativeLayoutContainerBestResults'", LinearLayout.class);
    target.txtViewLevelName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewLevelName, "field 'txtViewLevelName'", TextView.class);
    target.txtViewSmiley = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewSmiley, "field 'txtViewSmiley'", TextView.class);
    target.txtViewSadFace = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewSadFace, "field 'txtViewSadFace'", TextView.class);
    target.txtViewTrueCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTrueCount, "field 'txtViewTrueCount'", TextView.class);
    target.txtViewFalseCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewFalseCount, "field 'txtViewFalseCount'", TextView.class);
    target.txtViewTruePercentValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTruePercentValue, "field 'txtViewTruePercentValue'", TextView.class);
    target.txtViewTimePerQutestionValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTimePerQutestionValue, "field 'txtViewTimePerQutestionValue'", TextView.class);
    target.txtViewTrueCountBest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTrueCountBest, "field 'txtViewTrueCountBest'", TextView.class);
    target.txtViewPercentValueBest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewPercentValueBest, "field 'txtViewPercentValueBest'", TextView.class);
    target.txtViewTimePerQutestionValueBest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTimePerQutestionValueBest, "field 'txtViewTimePerQutestionValueBest'", TextView.class);
    // The Exit view is looked up once as a plain View so it can serve both the field and the
    // listener. The description names both for the error message.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onClickBtnExit'");
    target.btnExit = butterknife.internal.Utils.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    viewBtnExit = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClickBtnExit only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtnExit(clicked);
      }
    });
    target.btnPlayAgain = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnPlayAgain, "field 'btnPlayAgain'", Button.class);
    target.btnPlayNextLevel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnPlayNextLevel, "field 'btnPlayNextLevel'", Button.class);
  }

  
  public void unbind() {
    T t = this.target;
    // After the first unbind, target is null, so any second call fails here.
    if (t == null)
      throw new IllegalStateException("Bindings already cleared."); 
    t.relativeLayoutLevelInfoContainer = null;
    t.relativeLayoutContainerBestResults = null;
    t.txtViewLevelName = null;
    t.txtViewSmiley = null;
    t.txtViewSadFace = null;
    t.txtViewTrueCount = null;
    t.txtViewFalseCount = null;
    t.txtViewTruePercentValue = null;
    t.txtViewTimePerQutestionValue = null;
    t.txtViewTrueCountBest = null;
    t.txtViewPercentValueBest = null;
    t.txtViewTimePerQutestionValueBest = null;
    t.btnExit = null;
    t.btnPlayAgain = null;
    t.btnPlayNextLevel = null;
    // Removing the listener drops the Exit view's reference back to the fragment.
    this.viewBtnExit.setOnClickListener(null);
    this.viewBtnExit = null;
    // Clearing target last is what makes later unbind calls hit the check above.
    this.target = null;
  }
}
