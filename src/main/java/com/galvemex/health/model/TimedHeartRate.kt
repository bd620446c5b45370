package com.galvemex.health.model

import com.galvemex.health.model.log.HeartRate
import java.time.Instant

/**
 * Heart rate with measurement time.
 *
 * @property heartRate measured heart rate
 * @property measurementTime time at which this measurement was made
 */
public data class TimedHeartRate(
    val heartRate: HeartRate,
    val measurementTime: Instant,
)
