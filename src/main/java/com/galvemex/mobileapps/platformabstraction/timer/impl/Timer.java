/*
 * Runs a TimerObserver's onTick on a java.util.Timer thread, either repeatedly or once after a
 * delay. Scheduling happens in the constructor, so there is no start call: a one-shot tick cancels
 * the thread itself, while stop cancels both the task and the thread.
 */
package com.galvemex.mobileapps.platformabstraction.timer.impl;

import com.galvemex.mobileapps.platformabstraction.TimerObserver;

import java.util.TimerTask;

public class Timer extends com.galvemex.mobileapps.platformabstraction.Timer {

    private Task task;
    private final java.util.Timer timer;
    private final boolean isPeriodic;

    public Timer(double interval, boolean isPeriodic, TimerObserver timerObserver) {
        task = new Task(timerObserver);

        this.isPeriodic = isPeriodic;
        timer = new java.util.Timer();
        // Seconds become milliseconds with truncation: 1.5 gives 1500, and 0.0004 gives 0.
        long intervalMilliSecs = (long)(interval*1000.0);
        if (isPeriodic) {
            // The first tick fires at once, and java.util.Timer throws IllegalArgumentException
            // for a period of zero.
            timer.scheduleAtFixedRate(task, 0, intervalMilliSecs);
        } else {
            timer.schedule(task, intervalMilliSecs);
        }

    }

    @Override
    public void stop() {
        // The task is cancelled, and the java.util.Timer thread created in the constructor is
        // cancelled too.
        task.cancel();
        timer.cancel();
    }

    private class Task extends TimerTask {
        TimerObserver timerObserver;

        public Task(TimerObserver timerObserver) {
            this.timerObserver = timerObserver;
        }

        @Override
        public void run() {
            timerObserver.onTick();
            if (!isPeriodic) {
                timer.cancel();
            }
        }
    }
}
