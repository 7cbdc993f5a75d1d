/*
 * Connects a level tile's views to its holder. The constructor finds the name text, the container
 * and the lock image by id in the inflated row and stores them in the holder's fields. unbind
 * clears those fields and drops the holder, so it runs after construction and only once.
 */
package com.altezo.mathexercisesgame.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altezo.mathexercisesgame.R;

public class GameLevelItemAdapter$MyViewHolder_ViewBinding<T extends GameLevelItemAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public GameLevelItemAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.txtViewLevelName = Utils.findRequiredViewAsType(source, R.id.txtViewLevelName, "field 'txtViewLevelName'", TextView.class);
        target.relativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContainer, "field 'relativeLayoutContainer'", RelativeLayout.class);
        target.imageViewLock = Utils.findRequiredViewAsType(source, R.id.imageViewLock, "field 'imageViewLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtViewLevelName = null;
        target.relativeLayoutContainer = null;
        target.imageViewLock = null;

        this.target = null;
    }
}
