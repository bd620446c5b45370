package com.galvemex.remotecontrol;

/**
 * A timer created by a {@link TimerFactory}.
 */
public interface Timer {

    /**
     * Stops the timer.
     */
    void stop();
}
