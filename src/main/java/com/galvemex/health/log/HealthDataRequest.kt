/*
 * Describes a request for one metric over a set of devices and a time range, and includes a
 * Builder to assemble it. toBuilder followed by build reproduces the type, devices and unbound
 * flag of the original request.
 */
package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import java.util.Date

data class HealthDataRequest(
    val type: MetricType,
    val start: Date,
    val end: Date,
    val devices: Set<String>,
    val isUnboundTimeRange: Boolean
) {

    val interval
        get(): DateInterval {
            return DateInterval.create(start, end)
        }

    internal fun toBuilder(): Builder {

        return Builder(type).apply {

            devices(devices)

            // Skipping setTimeRange keeps the flag true. The builder then keeps its defaults,
            // Date(0) to the builder's creation time, so the old start and end are not copied
            // over.
            if (!isUnboundTimeRange) {
                setTimeRange(start, end)
            }
        }
    }

    class Builder(
        private val type: MetricType
    ) {

        private var start: Date = Date(0)
        private var end: Date = Date()
        private val devices: MutableSet<String> = mutableSetOf()

        private var isUnboundTimeRange: Boolean = true

        fun devices(devices: Set<String>): Builder {
            // addAll merges, so repeated calls add to the devices rather than replacing them.
            this.devices.addAll(devices)
            return this
        }

        fun setTimeRange(start: Date, end: Date): Builder {
            isUnboundTimeRange = false
            this.start = start
            this.end = end
            return this
        }

        fun build(): HealthDataRequest {
            return HealthDataRequest(
                type,
                start,
                end,
                devices,
                isUnboundTimeRange
            )
        }
    }
}
