/*
 * Turns a flow of SDK ranges into a flow of Kotlin closed ranges by wrapping each collector in
 * AmbientBalanceRangeCollector, which passes nulls through.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobilesdk.common.Range
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AmbientBalanceRangeFlow(private val source: Flow<Range<Double>?>) : Flow<ClosedFloatingPointRange<Double>?> {
    override suspend fun collect(collector: FlowCollector<ClosedFloatingPointRange<Double>?>) {
        source.collect(AmbientBalanceRangeCollector(collector))
    }
}
