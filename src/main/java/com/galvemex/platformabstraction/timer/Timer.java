package com.galvemex.platformabstraction.timer;

import java.util.TimerTask;

/**
 * Android specific implementation of the timer providing basic functionality
 * by wrapping a {@link java.util.Timer}.
 */
public class Timer {

    /**
     * The shared {@link Task} instance being managed by the contained {@link java.util.Timer} instance.
     */
    private Task task;

    /**
     * The {@link java.util.Timer} running the task, cancelled with it so its thread ends.
     */
    private final java.util.Timer timer;

    /**
     * Indicates if this timer repeats; a one-shot timer ends its thread after its tick.
     */
    private final boolean repeat;

    /**
     * Instantiates, configures and schedules a new timer.
     *
     * @param interval The interval of ticks the timer is to emit. In seconds.
     * @param repeat   Indicates if this timer shall be repeating or firing only once.
     * @param observer An implementation of the {@code TimerObserver} interface which
     *                 subscribes to the stream of timer ticks.
     */
    public Timer(double interval, boolean repeat, TimerObserver observer) {
        // prepare timer and task
        task = new Task(observer);
        this.repeat = repeat;
        // Every Timer starts its own non-daemon background thread; stop() and a one-shot tick
        // cancel it.
        timer = new java.util.Timer();

        // Whole milliseconds are kept. For example, 1.5 s becomes 1500 ms and 0.0004 s becomes 0;
        // a period of 0 makes scheduleAtFixedRate throw IllegalArgumentException.
        final long millis = (long) (interval * 1000); //seconds to milliseconds

        // schedule timer and task
        if (repeat) {
            // The first tick fires at once. At a fixed rate, missed ticks are run back to back to
            // catch up.
            timer.scheduleAtFixedRate(task, 0, millis);
        } else { //one shot timer
            timer.schedule(task, millis);
        }
    }

    /**
     * Stops this timer by canceling the scheduled task.
     */
    public void stop() {
        // After cancel() the task never runs again; an onTick() already under way still completes.
        task.cancel();
        timer.cancel();
    }

    /**
     * This subclass of {@link java.util.TimerTask} accepting
     * an observer which is notified on every run/tick.
     */
    private class Task extends TimerTask {

        TimerObserver observer;

        /**
         * Allows construction of a task injecting an observers instance.

         * @param observer The implementation of the {@code TimerObserver} callback interface.
         */
        public Task(TimerObserver observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            // spread the news
            observer.onTick();
            if (!repeat) {
                timer.cancel();
            }
        }
    }
}
