package com.altezo.mathexercisesgame.helpers;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.widget.EditText;

import com.altezo.mathexercisesgame.R;

/**
 * Types the number keyboard's keys into the activity's answer field, editTextExpression, while it
 * is enabled: a key's code is the character it types, and the delete key removes the last one.
 */
public class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    private final Activity activity;

    public KeyboardActionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Looked up on every key, so the activity must hold an EditText with this id.
        EditText answerField = (EditText) activity.findViewById(R.id.editTextExpression);
        if (!answerField.isEnabled()) return;
        Editable text = answerField.getText();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Delete on an empty field does nothing.
            if (text.length() > 0) text.delete(text.length() - 1, text.length());
        } else {
            // The key code is the character's code: 55 types '7'.
            text.append((char) primaryCode);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
