/*
 * Gives a periodic task a schedule period and a type key, both worked out from its
 * HealthLiveDataRequest.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.component.service.live.HealthLiveDataRequest
import java.util.TimerTask
import kotlin.math.roundToLong

private const val ONE_SECOND_MILLIS = 1000

internal interface HealthPeriodicalTask {
    val request: HealthLiveDataRequest
    val task: TimerTask

    val period: Double
        get() = request.frequency
    /**
     * request.frequency is taken as seconds and rounded to milliseconds; for example, 2.5 becomes
     * 2500, and roundToLong throws on NaN.
     */
    val periodMillis: Long
        get() = (period * ONE_SECOND_MILLIS).roundToLong()

    /**
     * By default the key is a single type paired with the combined flag.
     */
    val type: TaskType
        get() = TaskType.Single(request.type, request.isCombined)
}
