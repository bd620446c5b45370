package com.galvemex.remotecontrol;

/**
 * Creates timers.
 */
public interface TimerFactory {

    /**
     * Creates a Timer.
     *
     * @param intervalSeconds interval that the tick observer will be called.
     * @param repeat         When True, the observer will be called every intervalSeconds seconds.
     *                        When False, the observer will be called only once.
     * @param tickObserver    callback which is signalled when determined time has elapsed.
     */
    Timer createTimer(double intervalSeconds, boolean repeat, TimerObserver tickObserver);
}
