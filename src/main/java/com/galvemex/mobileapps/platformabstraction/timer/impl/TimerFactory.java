/*
 * Creates the java.util.Timer-backed Timer from this package, so callers of the abstract
 * TimerFactory get timers that are already scheduled on return.
 */
package com.galvemex.mobileapps.platformabstraction.timer.impl;

import com.galvemex.mobileapps.platformabstraction.TimerObserver;

public class TimerFactory extends com.galvemex.mobileapps.platformabstraction.TimerFactory {

    @Override
    public com.galvemex.mobileapps.platformabstraction.Timer createTimer(double interval, boolean isPeriodic, TimerObserver timerObserver) {
        return new Timer(interval, isPeriodic, timerObserver);
    }
}
