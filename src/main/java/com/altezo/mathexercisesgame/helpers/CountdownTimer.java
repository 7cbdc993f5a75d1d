/*
 * While running, the timer keeps a deadline on SystemClock.elapsedRealtime and one self-reposting
 * tick on a main-looper Handler; while paused it keeps only the millis left. start resets to the
 * full time and cancel empties it, so after cancel or finish only start runs the timer again.
 */
package com.altezo.mathexercisesgame.helpers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main looper that can be paused and resumed: pause keeps the time left and
 * resume goes on from it. onTick runs once per interval, onFinish once the time is up.
 */
public abstract class CountdownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    /**
     * Time left while paused; stopTimeInFuture holds the deadline while running.
     */
    private long millisLeft;
    private long stopTimeInFuture;
    private boolean running = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Time left is taken from the deadline, so late ticks don't make the clock drift.
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                millisLeft = 0;
                onFinish();
                return;
            }
            onTick(left);
            // Waits at most the time left. Example: 2,500 ms left, interval 1,000: ticks at 2,500,
            // 1,500 and 500 ms left, then onFinish 500 ms later.
            handler.postDelayed(this, Math.min(left, countDownInterval));
        }
    };

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisLeft = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        cancel();
        millisLeft = millisInFuture;
        resume();
    }

    public void pause() {
        if (!running) return;
        handler.removeCallbacks(tick);
        millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
        running = false;
    }

    public void resume() {
        // Does nothing while running or with no time left.
        if (running || millisLeft <= 0) return;
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
        handler.post(tick);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        running = false;
        // With millisLeft at zero, resume does nothing until start.
        millisLeft = 0;
    }
}
