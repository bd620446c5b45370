package com.galvemex.mobileapps.platformabstraction;

/**
 * interval is in seconds as a double, so 0.5 means half a second; the returned Timer is already
 * running.
 */
public abstract class TimerFactory {
    /** Creates a timer that starts ticking immediately.
     *
     *  This function must be thread-safe!
     *
     *  @param interval   after this many seconds, timer fires.
     *  @param repeats    Timer calls onTick() repeatedly every interval seconds, not just once
     *  @param observer   timer takes strong ownership of the observer.
     *                    But use CleanUp() to break circulars.
     */
    public abstract Timer createTimer(
            double interval,
            boolean repeats,
            TimerObserver observer);
}
