/*
 * Holds one heart rate range per measurement mode. Its only working member is the zero check;
 * every arithmetic operation and numeric view throws UnsupportedOperationException.
 */
package com.galvemex.health.model.log

data class HeartRateRanges(val ranges: Map<HeartRate.MeasurementMode, HeartRateRange>) : HealthValue<HeartRateRanges> {
    override val isZeroValue: Boolean get() {
        // True only when every range has min and max of 0; an empty map also counts as zero.
        return ranges.values.all { it.min == 0 && it.max == 0 }
    }

    override fun plus(other: HeartRateRanges): HeartRateRanges {
        throw UnsupportedOperationException()
    }

    override fun minus(other: HeartRateRanges): HeartRateRanges {
        throw UnsupportedOperationException()
    }

    override fun multiply(multiplyValue: Double): HeartRateRanges {
        throw UnsupportedOperationException()
    }

    override val intValue: Int
        get() = throw UnsupportedOperationException()

    override val doubleValue: Double
        get() = throw UnsupportedOperationException()
}
