/*
 * Helpers that drive the app under Robolectric the way a user would. home() builds the launcher
 * activity. click() and the dialog helpers act on views and then drain the main looper. follow()
 * turns the intent an activity last started into a set-up activity of the expected class.
 * Robolectric runs posted main-thread work only when the looper is idled, so each action ends with
 * idle() or wait(); otherwise callbacks and timers would not run before the next assertion. All
 * helpers are static and read the per-test state Robolectric keeps, such as the latest dialog and
 * each activity's started intents.
 */
package com.altezo.mathexercisesgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altezo.mathexercisesgame.activities.MainActivity;
import com.altezo.mathexercisesgame.helpers.CustomKeyboardView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Drives the app as a person does: from the launcher activity, through clicks, into the screens
 * that they start.
 */
public abstract class AppTest {

    protected static MainActivity home() {
        // setup() drives the activity through create, start, resume and visible, so the returned
        // screen has its views attached and clickable.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a view, runs what it posted, and opens the screen it started, which must be cls. */
    protected static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
        click(from.findViewById(viewId));
        return follow(from, cls);
    }

    /** Opens the screen that from started last, which must be cls. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so a second follow for the same start gets
        // null and throws on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The target is built from the very intent that was started, so its extras reach onCreate
        // as they would on a device.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work the new screen posted during setup before the caller inspects it.
        idle();
        return activity;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper without moving its clock; delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void wait(int millis) {
        // Moves the looper clock forward by millis and runs each task that falls due on the way,
        // which is how the tests let timers and delays elapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The level grid's tile of a level. */
    protected static View tile(Activity levels, int level) {
        RecyclerView grid = (RecyclerView) levels.findViewById(R.id.recyclerViewGameLevels);
        // Levels count from 1 and adapter positions from 0, so level 1 is position 0. The tile
        // must be bound, else findViewHolderForAdapterPosition returns null and this throws;
        // tall-screen qualifiers on the test classes give the grid room for the tiles they use.
        return grid.findViewHolderForAdapterPosition(level - 1).itemView;
    }

    protected static AlertDialog dialog() {
        // The cast holds only when the latest shown dialog is a support-library AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void clickDialogButton(int which) {
        // which is one of POSITIVE, NEGATIVE or NEUTRAL below; getButton yields null for a button
        // the dialog lacks.
        dialog().getButton(which).performClick();
        idle();
    }

    protected static void pickDialogItem(int position) {
        ListView list = dialog().getListView();
        // The row view comes from the adapter rather than from the list's children, so an item can
        // be picked before the list lays out rows; position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Presses the keys of the on-screen keyboard that are labelled with the given text's characters. */
    protected static void type(Activity activity, String text) {
        CustomKeyboardView keyboard = (CustomKeyboardView) activity.findViewById(R.id.keyboardView);
        // Each character is matched against every key label: a character with no key is skipped
        // without error, and one found on two keys presses both.
        for (char c : text.toCharArray()) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (key.label.toString().equals(String.valueOf(c))) {
                    // Key coordinates are relative to the keyboard's content area, so the view's
                    // padding is added to hit the middle of the key.
                    int x = keyboard.getPaddingLeft() + key.x + key.width / 2;
                    int y = keyboard.getPaddingTop() + key.y + key.height / 2;
                    long now = SystemClock.uptimeMillis();
                    // A down and an up 20 ms later at the same point count as one key press; both
                    // events share one down time.
                    keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
        // What the key presses posted runs only after the last character has been pressed.
        idle();
    }

    /**
     * Aliases for the DialogInterface button codes that clickDialogButton expects.
     */
    protected static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    protected static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    protected static final int NEUTRAL = DialogInterface.BUTTON_NEUTRAL;
}
