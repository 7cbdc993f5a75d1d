/*
 * Binds the layout's views by id to the activity's ten @BindView fields and connects the exit and
 * resume buttons to the activity's click methods. Each lookup is required and fails with the field
 * named in its message if the view is missing or has another type. Clicks pass through
 * DebouncingOnClickListener, which ignores repeat clicks in quick succession. unbind clears every
 * field and both listeners, and calling it a second time throws.
 */
package com.altezo.mathexercisesgame.activities;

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

public class ExerciseMultiplicationTableActivity_ViewBinding<T extends ExerciseMultiplicationTableActivity> implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * Kept so unbind can detach the click listener set on this view.
     */
    private View viewImageButtonExitGame;
    private View viewFloatingActionButtonResume;

    public ExerciseMultiplicationTableActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.relativeLayoutAdsContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAdsContainer, "field 'relativeLayoutAdsContainer'", RelativeLayout.class);
        target.txtViewExpression = Utils.findRequiredViewAsType(source, R.id.txtViewExpression, "field 'txtViewExpression'", TextView.class);
        target.editTextExpression = Utils.findRequiredViewAsType(source, R.id.editTextExpression, "field 'editTextExpression'", EditText.class);
        target.txtViewAnswerStats = Utils.findRequiredViewAsType(source, R.id.txtViewAnswerStats, "field 'txtViewAnswerStats'", TextView.class);

        // Looked up as a plain View first because it serves both the typed field cast below and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.imageButtonExitGame, "field 'imageButtonExitGame' and method 'onClickImageButtonExitGame'");
        target.imageButtonExitGame = Utils.castView(view, R.id.imageButtonExitGame, "field 'imageButtonExitGame'", ImageButton.class);
        viewImageButtonExitGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImageButtonExitGame(p0);
            }
        });
        target.containerExpressions = Utils.findRequiredViewAsType(source, R.id.containerExpressions, "field 'containerExpressions'", RelativeLayout.class);

        // Same pattern as the exit button: the view gets a typed field and a debounced listener
        // that forwards to the activity.
        view = Utils.findRequiredView(source, R.id.floatingActionButtonResume, "field 'floatingActionButtonResume' and method 'onClickFloatingActionButtonResume'");
        target.floatingActionButtonResume = Utils.castView(view, R.id.floatingActionButtonResume, "field 'floatingActionButtonResume'", ImageButton.class);
        viewFloatingActionButtonResume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFloatingActionButtonResume(p0);
            }
        });
        target.imageViewResultWrongIcon = Utils.findRequiredViewAsType(source, R.id.imageViewResultWrongIcon, "field 'imageViewResultWrongIcon'", ImageView.class);
        target.txtViewSadFace = Utils.findRequiredViewAsType(source, R.id.txtViewSadFace, "field 'txtViewSadFace'", TextView.class);
        target.txtViewSmiley = Utils.findRequiredViewAsType(source, R.id.txtViewSmiley, "field 'txtViewSmiley'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.relativeLayoutAdsContainer = null;
        target.txtViewExpression = null;
        target.editTextExpression = null;
        target.txtViewAnswerStats = null;
        target.imageButtonExitGame = null;
        target.containerExpressions = null;
        target.floatingActionButtonResume = null;
        target.imageViewResultWrongIcon = null;
        target.txtViewSadFace = null;
        target.txtViewSmiley = null;

        // Detaching the listeners drops the references they hold to the activity through target.
        viewImageButtonExitGame.setOnClickListener(null);
        viewImageButtonExitGame = null;
        viewFloatingActionButtonResume.setOnClickListener(null);
        viewFloatingActionButtonResume = null;


        this.target = null;
    }
}
