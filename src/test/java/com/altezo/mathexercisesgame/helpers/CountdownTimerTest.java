/*
 * Drives a pausable countdown of 10000 ms with 1000 ms ticks on Robolectric's main-looper clock,
 * recording each remaining-time value and counting finishes. The helper advances virtual time, so
 * ticks and the finish fire deterministically without real waiting. One test checks that a pause
 * freezes the time left until resume; the other checks that resume after cancel starts nothing.
 */
package com.altezo.mathexercisesgame.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    private final List<Long> ticks = new ArrayList<>();
    private int finished = 0;
    /**
     * JUnit builds a fresh test instance for each test, so every test gets its own timer, tick
     * list and finish count.
     */
    private final CountdownTimer timer = new CountdownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ticks.add(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            finished++;
        }
    };

    /**
     * idleFor moves the looper clock forward by the given amount and runs every callback that
     * falls due within it.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pauseKeepsTheTimeLeftUntilResume() {
        timer.start();
        run(3000);
        timer.pause();
        int ticked = ticks.size();
        run(60000);
        assertEquals(ticked, ticks.size());
        assertEquals(0, finished);
        timer.resume();
        // A zero-length advance runs the callbacks posted by resume; the first tick then reports
        // 7000, which is 10000 minus the 3000 ms run before the pause.
        run(0);
        assertEquals(7000, ticks.get(ticks.size() - 1).longValue());
        // After 6999 ms the timer is 1 ms short of finishing; one more millisecond reaches 7000
        // and fires onFinish exactly once.
        run(6999);
        assertEquals(0, finished);
        run(1);
        assertEquals(1, finished);
    }

    @Test
    public void cancelStopsTheTicks() {
        timer.start();
        run(2000);
        timer.cancel();
        int ticked = ticks.size();
        // A resume after cancel must neither tick nor finish, even after 20000 ms.
        timer.resume();
        run(20000);
        assertEquals(ticked, ticks.size());
        assertEquals(0, finished);
    }
}
