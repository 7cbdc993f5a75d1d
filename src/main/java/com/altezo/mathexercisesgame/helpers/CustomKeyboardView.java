/*
 * Adds to the platform KeyboardView one call that shows the view and plays a given animation on
 * it.
 */
package com.altezo.mathexercisesgame.helpers;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.animation.Animation;

/**
 * The on-screen number keyboard of the typed-answer exercises.
 */
public class CustomKeyboardView extends KeyboardView {

    /**
     * The two-argument constructor lets the view be inflated from a layout with its XML
     * attributes.
     */
    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithAnimation(Animation animation) {
        setVisibility(VISIBLE);
        startAnimation(animation);
    }
}
