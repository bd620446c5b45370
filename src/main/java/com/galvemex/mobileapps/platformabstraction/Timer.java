package com.galvemex.mobileapps.platformabstraction;

/** Represents a timer that can be stopped.
 *  Timers start ticking when created.
 */
public abstract class Timer {
    /** Does nothing when already stopped before,
     *  but may crash if called from Timer API, e.g.
     *  from within OnTimer()
     */
    public abstract void stop();
}
