/*
 * Adapts a timer request to a platform-abstraction timer by wrapping the caller's observer in
 * TimerObserverGlue and returning the platform timer wrapped in TimerGlue.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.remotecontrol.Timer
import com.galvemex.remotecontrol.TimerFactory
import com.galvemex.remotecontrol.TimerObserver
import com.galvemex.remotecontrol.glue.platformabstraction.TimerObserverGlue
import com.galvemex.remotecontrol.glue.remotecontrol.TimerGlue

class TimerFactoryImpl : TimerFactory {
    /**
     * The timeout, repeat flag and observer pass through unchanged, and each call builds a new
     * timer.
     */
    override fun createTimer(timeoutSeconds: Double, repeats: Boolean, observer: TimerObserver): Timer {
        return TimerGlue(
                timer = com.galvemex.platformabstraction.timer.Timer(
                        timeoutSeconds,
                        repeats,
                        TimerObserverGlue(observer)
                )
        )
    }
}
