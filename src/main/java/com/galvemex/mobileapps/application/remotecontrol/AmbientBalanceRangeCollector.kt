package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobilesdk.common.Range
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.flow.FlowCollector

// Converts each SDK range into a Kotlin range; a missing range is passed on as null.
class AmbientBalanceRangeCollector<T>(private val collector: FlowCollector<ClosedFloatingPointRange<Double>?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null range passes through as null; bounds are widened to Double, e.g. min 0 and max 1
        // become 0.0..1.0. A value that is not a Range fails the cast.
        collector.emit((value as Range<*>?)?.let {
            (it.min as Number).toDouble()..(it.max as Number).toDouble()
        })
    }
}
