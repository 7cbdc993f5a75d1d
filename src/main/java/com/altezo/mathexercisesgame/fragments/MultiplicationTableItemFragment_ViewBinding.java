/*
 * Binds the three view fields of MultiplicationTableItemFragment by id when ButterKnife.bind runs
 * in its onCreateView, and clears them again in unbind.
 */
package com.altezo.mathexercisesgame.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altezo.mathexercisesgame.R;

public class MultiplicationTableItemFragment_ViewBinding<T extends MultiplicationTableItemFragment> implements Unbinder {
  protected T target;

  public MultiplicationTableItemFragment_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view is not of the declared type.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_multiplication_table_item, "field 'containerLayout'", RelativeLayout.class);
    target.btnMultiplicationTableItemToggleResults = Utils.findRequiredViewAsType(source, R.id.btnMultiplicationTableItemToggleResults, "field 'btnMultiplicationTableItemToggleResults'", Button.class);
    target.recyclerViewMultiplicationTableItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewMultiplicationTableItem, "field 'recyclerViewMultiplicationTableItem'", RecyclerView.class);
  }

  
  public void unbind() {
    T t = this.target;
    // target is null after the first unbind, so any repeated call throws here.
    if (t == null)
      throw new IllegalStateException("Bindings already cleared."); 
    t.containerLayout = null;
    t.btnMultiplicationTableItemToggleResults = null;
    t.recyclerViewMultiplicationTableItem = null;
    target = null;
  }
}
