package com.galvemex.monitoring;

/**
 * The interval here is a double, unlike the int milliseconds taken by
 * MOInteractorDelegate.startTimer.
 */
public abstract class MOTimerFactory
{
    //
    // Creates a new timer that will call the provided observer after a specified interval,
    // optionally repeating.
    //
    public abstract MOTimer createTimer(double interval, boolean repeats, MOTimerObserver observer);
}
