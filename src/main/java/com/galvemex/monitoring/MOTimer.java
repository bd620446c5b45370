package com.galvemex.monitoring;

/**
 * Handle returned by MOTimerFactory so callers can cancel a timer.
 */
public abstract class MOTimer
{
    //
    // Stops the timer.
    //
    public abstract void stop();
}
