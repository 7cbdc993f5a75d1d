package com.altezo.mathexercisesgame.helpers;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Types the number keyboard's keys into the activity's focused answer field: a key's code is the
 * character it types, and the delete key removes the last character.
 */
public class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    private final Activity activity;

    public KeyboardActionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        View focused = activity.getCurrentFocus();
        if (!(focused instanceof EditText) || !focused.isEnabled()) return;
        Editable text = ((EditText) focused).getText();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (text.length() > 0) text.delete(text.length() - 1, text.length());
        } else {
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
