/*
 * Base for size types whose value must lie in a range; subclasses pass their value and the range
 * to this constructor.
 */
package com.galvemex.nativemonitoring.services.analytics.analyticsprovider.internal

import com.galvemex.nativemonitoring.common.InvalidArgumentReason
import com.galvemex.nativemonitoring.common.MonitoringError

@Suppress("unused")
abstract class RangedSize(value: Int, allowedRange: IntRange) {
    init {
        // The check runs in init, so an out-of-range size never produces an instance, and IntRange
        // bounds are inclusive.
        if (value !in allowedRange) {
            throw MonitoringError.InvalidArgument(
                InvalidArgumentReason.OutOfRange("Provided value $value is not within the allowed range $allowedRange")
            )
        }
    }
}
