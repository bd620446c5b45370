/*
 * Holds the parameters of one live-value request, made through the nested Builder, which defaults
 * the start to the beginning of the current day, the frequency to 2.0 and combining to on.
 */
package com.galvemex.health.component.service.live

import com.galvemex.health.MetricType
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date

class HealthLiveDataRequest private constructor(
    internal val type: MetricType,
    internal val from: Date,
    internal val isCombined: Boolean,
    internal val frequency: Double
) {

    /**
     * A frequency of exactly 0.0 marks a request that delivers a single value.
     */
    internal val isSingleShot: Boolean
        get() = frequency == 0.0

    class Builder(private val type: MetricType) {
        private var from: Date = DateTimeUtils.getStartOfDay(Date())

        private var frequency: Double = 2.0
        private var isCombined: Boolean = true

        fun setFrom(from: Date) = apply { this.from = from }
        fun setFrequency(time: Double) = apply { this.frequency = time }
        fun setIsCombined(isCombined: Boolean) = apply { this.isCombined = isCombined }
        fun build() = HealthLiveDataRequest(type, from, isCombined, frequency)
    }
}
