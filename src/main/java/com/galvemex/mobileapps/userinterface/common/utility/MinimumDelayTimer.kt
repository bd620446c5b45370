/*
 * Runs an action only after two signals have both arrived, in either order: the scheduled delay
 * ends and onEventCompleted is called. A background Timer posts the end of the delay to the main
 * looper, and DelayState records which signal came first.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

/** Runs an action on the main thread once both the minimum delay has passed and the event has completed. */
class MinimumDelayTimer {

    private var action: (() -> Unit)? = null

    private var delayTimer: TimerTask? = null
    private var delayState: DelayState? = null

    fun startTimer(delayInMiliSeconds: Long, action: () -> Unit) {
        this.action = action
        delayTimer =
            Timer(
                    /* name = */
                    "MinimumDelayTimer",
                    /* isDaemon = */
                    false
                )
                .schedule(delayInMiliSeconds) {
                    // Hops to the main looper so the state change runs on the main thread rather
                    // than on the timer's own thread.
                    Handler(Looper.getMainLooper()).post { onDelayCompleted() }
                }
        delayState = DelayState.WAITING
    }

    private fun onDelayCompleted() {
        delayState =
            when (delayState) {
                // A null state means cancel was called or the action was already posted, so a late
                // signal does nothing.
                null -> null
                DelayState.WAITING -> DelayState.DELAY_COMPLETED
                DelayState.DELAY_COMPLETED -> DelayState.DELAY_COMPLETED
                // The event came first, so the end of the delay posts the action and clears the
                // state; nulling action after invoke lets it run only once.
                DelayState.EVENT_COMPLETED -> {
                    Handler(Looper.getMainLooper()).post {
                        action?.invoke()
                        action = null
                    }
                    null
                }
            }
        delayTimer?.cancel()
        delayTimer = null
    }

    fun onEventCompleted() {
        delayState =
            when (delayState) {
                null -> null
                DelayState.WAITING -> DelayState.EVENT_COMPLETED
                DelayState.DELAY_COMPLETED -> {
                    Handler(Looper.getMainLooper()).post {
                        action?.invoke()
                        action = null
                    }
                    null
                }
                // Repeated event calls before the delay ends keep waiting, and the action is still
                // posted once.
                DelayState.EVENT_COMPLETED -> DelayState.EVENT_COMPLETED
            }
    }

    /**
     * Clearing the action and the state turns any later delay or event signal into a no-op.
     */
    fun cancel() {
        action = null
        delayState = null
        delayTimer = null
    }

    private enum class DelayState {
        WAITING,
        DELAY_COMPLETED,
        EVENT_COMPLETED,
    }
}
