package com.galvemex.mobilesdk.services.health

/**
 * Represents a heart rate data.
 *
 * @property heartRate The heart rate in bpm.
 * @property qualityFactor The quality factor of the measurement.
 * @property measurementMode The mode in which the heart rate was measured.
 */
public data class HeartRate(
    val heartRate: Int,
    val qualityFactor: Int,
    val measurementMode: MeasurementMode,
) : HealthValue {
    /**
     * Custom equality check.
     */
    override fun equals(other: Any?): Boolean {
        // Same fields as the generated data class equality, spelled out explicitly; keep in step
        // with hashCode.
        if (this === other) return true
        if (other !is HeartRate) return false

        if (heartRate != other.heartRate) return false
        if (qualityFactor != other.qualityFactor) return false
        if (measurementMode != other.measurementMode) return false

        return true
    }

    /**
     * Custom hash code.
     */
    override fun hashCode(): Int {
        // Combines the three fields with factor 31, matching the fields checked in equals.
        var result = heartRate.hashCode()
        result = 31 * result + qualityFactor.hashCode()
        result = 31 * result + measurementMode.hashCode()
        return result
    }
}
