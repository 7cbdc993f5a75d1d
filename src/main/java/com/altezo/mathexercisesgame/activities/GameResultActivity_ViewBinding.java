package com.altezo.mathexercisesgame.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altezo.mathexercisesgame.R;

/**
 * Binds the result screen's views and click handlers to the activity's fields; every lookup runs
 * in the constructor, so a view id missing from the layout fails here, not later.
 */
public class GameResultActivity_ViewBinding<T extends GameResultActivity> implements Unbinder {
  protected T target;

  private View btnExitView;

  private View btnPlayAgainView;

  private View btnPlayNextLevelView;

  public GameResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.relativeLayoutLevelInfoContainer = butterknife.a.b.a(source, R.id.relativeLayoutLevelInfoContainer, "field 'relativeLayoutLevelInfoContainer'", RelativeLayout.class);
    target.relativeLayoutContainerBestResults = butterknife.a.b.a(source, R.id.relativeLayoutContainerBestResults, "field 'relativeLayoutContainerBestResults'", LinearLayout.class);
    target.linearLayoutContainerBottomButtons = butterknife.a.b.a(source, R.id.linearLayoutContainerBottomButtons, "field 'linearLayoutContainerBottomButtons'", LinearLayout.class);
    target.txtViewLevelName = butterknife.a.b.a(source, R.id.txtViewLevelName, "field 'txtViewLevelName'", TextView.class);
    target.txtViewSmiley = butterknife.a.b.a(source, R.id.txtViewSmiley, "field 'txtViewSmiley'", TextView.class);
    target.txtViewSadFace = butterknife.a.b.a(source, R.id.txtViewSadFace, "field 'txtViewSadFace'", TextView.class);
    target.txtViewTrueCount = butterknife.a.b.a(source, R.id.txtViewTrueCount, "field 'txtViewTrueCount'", TextView.class);
    target.txtViewFalseCount = butterknife.a.b.a(source, R.id.txtViewFalseCount, "field 'txtViewFalseCount'", TextView.class);
    target.txtViewTruePercentValue = butterknife.a.b.a(source, R.id.txtViewTruePercentValue, "field 'txtViewTruePercentValue'", TextView.class);
    target.txtViewTimePerQutestionValue = butterknife.a.b.a(source, R.id.txtViewTimePerQutestionValue, "field 'txtViewTimePerQutestionValue'", TextView.class);
    target.imageViewIconTrueBest = butterknife.a.b.a(source, R.id.imageViewIconTrueBest, "field 'imageViewIconTrueBest'", ImageView.class);
    target.txtViewTrueCountBest = butterknife.a.b.a(source, R.id.txtViewTrueCountBest, "field 'txtViewTrueCountBest'", TextView.class);
    // The icon field is looked up as a TextView, not an ImageView, so the layout element with this
    // id must be a TextView or binding fails.
    target.imageViewIconPercentBest = butterknife.a.b.a(source, R.id.imageViewIconPercentBest, "field 'imageViewIconPercentBest'", TextView.class);
    target.txtViewPercentValueBest = butterknife.a.b.a(source, R.id.txtViewPercentValueBest, "field 'txtViewPercentValueBest'", TextView.class);
    target.imageViewIconTimeBest = butterknife.a.b.a(source, R.id.imageViewIconTimeBest, "field 'imageViewIconTimeBest'", ImageView.class);
    target.txtViewTimePerQutestionValueBest = butterknife.a.b.a(source, R.id.txtViewTimePerQutestionValueBest, "field 'txtViewTimePerQutestionValueBest'", TextView.class);
    // Each button is looked up once with a description naming both its field and its click method,
    // then cast to Button, so the same view serves as field and listener host.
    view = butterknife.a.b.a(source, R.id.btnExit, "field 'btnExit' and method 'onClickBtnExit'");
    target.btnExit = butterknife.a.b.b(view, R.id.btnExit, "field 'btnExit'", Button.class);
    // The raw view is kept apart from the target field so the listener can be reached from the
    // binding itself.
    btnExitView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View finder) {
        // The listener calls back into the bound activity, so the handler method must stay public
        // on it with this exact signature.
        target.onClickBtnExit(finder);
      }
    });
    view = butterknife.a.b.a(source, R.id.btnPlayAgain, "field 'btnPlayAgain' and method 'onClickBtnPlayAgain'");
    target.btnPlayAgain = butterknife.a.b.b(view, R.id.btnPlayAgain, "field 'btnPlayAgain'", Button.class);
    btnPlayAgainView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View finder) {
        target.onClickBtnPlayAgain(finder);
      }
    });
    view = butterknife.a.b.a(source, R.id.btnPlayNextLevel, "field 'btnPlayNextLevel' and method 'onClickBtnPlayNextLevel'");
    target.btnPlayNextLevel = butterknife.a.b.b(view, R.id.btnPlayNextLevel, "field 'btnPlayNextLevel'", Button.class);
    btnPlayNextLevelView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View finder) {
        target.onClickBtnPlayNextLevel(finder);
      }
    });
  }
}
