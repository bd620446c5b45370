package com.galvemex.health.model.log

/**
 * Either part may be null; this type only pairs the two and supports no arithmetic.
 */
data class AmbientAndStreamingTime(
    val ambientTime: AmbientTime?,
    val streamingTime: StreamingTime?
): HealthValue<AmbientAndStreamingTime> {
    /**
     * Any numeric or arithmetic use throws, so callers must not aggregate this type through
     * HealthValue.
     */
    override val intValue: Int get() = throw UnsupportedOperationException()
    override val doubleValue: Double get() = throw UnsupportedOperationException()

    /*
     * no arithmetic possible for this type
     */
    override val isZeroValue: Boolean
        get() = throw UnsupportedOperationException()

    /*
     * no arithmetic possible for this type
     */
    override fun plus(other: AmbientAndStreamingTime): AmbientAndStreamingTime {
        throw UnsupportedOperationException()
    }

    /*
     * no arithmetic possible for this type
     */
    override fun minus(other: AmbientAndStreamingTime): AmbientAndStreamingTime {
        throw UnsupportedOperationException()
    }

    /*
     * no arithmetic possible for this type
     */
    override fun multiply(multiplyValue: Double): AmbientAndStreamingTime {
        throw UnsupportedOperationException()
    }

}
