/*
 * Adapts the platform-abstraction timer to MOTimer: init builds it with the timeout and repeat
 * flag, and stop delegates to it.
 */
package com.galvemex.monitoring.timer.impl

import android.os.Handler

import com.galvemex.monitoring.MOTimer
import com.galvemex.monitoring.MOTimerObserver
import com.galvemex.platformabstraction.timer.TimerObserver

class Timer(
    timeoutSeconds: Double,
    repeats: Boolean,
    observer: MOTimerObserver,
    handler: Handler
): MOTimer()
{
    private val innerTimer: com.galvemex.platformabstraction.timer.Timer

    /**
     * Ticks are posted to the handler, so onTick runs on its looper thread.
     */
    private val innerObserver = TimerObserver { handler.post {observer.onTick()} }

    init {
        innerTimer = com.galvemex.platformabstraction.timer.Timer(
            timeoutSeconds,
            repeats,
            innerObserver
        )
    }

    override fun stop() {
        innerTimer.stop()
    }
}
