/*
 * Represents rolling-log flags as a Long bit value, with one named constant per single bit plus an
 * ALL mask, and hands the value to the inherited set as an Int on construction.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.KSerializer

@kotlinx.serialization.Serializable(with=com.galvemex.communicationtypes.generated.RollingLogsSerializer::class)
data class RollingLogs(val value: Long): BitSet() {
    init {
        set(value.toInt())
    }
    /**
     * Equality depends on the Long value alone, and any other type compares unequal.
     */
    override fun equals(other: Any?) = (other as? RollingLogs)?.let {
        this.value == it.value
    } ?: false
    companion object {
        val CHARGING_PERIODS = RollingLogs(1)
        val INTERVAL_LOGGING = RollingLogs(2)
        val USAGE_PERIODS = RollingLogs(4)
        val HEART_RATE_MEASUREMENTS = RollingLogs(8)
        val EVENT = RollingLogs(16)
        val EXCEPTION = RollingLogs(32)
        val FALL_DETECTION = RollingLogs(64)
        val PROGRAM_TRANSITION = RollingLogs(128)
        val ALL = RollingLogs(4294967295)
        fun createFromValue(value: Long) = RollingLogs(value=value)
        /**
         * Wraps each Long in its own instance and keeps the input order.
         */
        fun createFromValues(values: Array<Long>) = values.map { RollingLogs(it) }.toTypedArray()
    }
}
