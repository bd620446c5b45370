/*
 * Creates timers that all share the one Handler given at construction, so every timer's ticks
 * reach observers on that handler's thread.
 */
package com.galvemex.monitoring.timer.impl

import android.os.Handler

import com.galvemex.monitoring.MOTimerFactory
import com.galvemex.monitoring.MOTimerObserver

class TimerFactory(val handler: Handler): MOTimerFactory()
{
    override fun createTimer(
        timeoutSeconds: Double,
        repeats: Boolean,
        observer: MOTimerObserver
    ): Timer {

        return Timer(
            timeoutSeconds,
            repeats,
            observer,
            handler)
    }
}
