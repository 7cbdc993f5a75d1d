/*
 * Fills the activity's toolbar field from the view tree when constructed and clears it on unbind.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.altezo.mathexercisesgame.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.altezo.mathexercisesgame.R;

public class AppPreferenceActivity_ViewBinding<T extends AppPreferenceActivity> implements
    Unbinder {
    protected T target;

    public AppPreferenceActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The string names the field in the error raised when no view with that id exists or it is
        // not a Toolbar.
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;

        this.target = null;
    }
}
