package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * A fitting type v1 only distinguishes customer fitting (0x0) from locked (any other value).
 */
data class FittingTypeV1(val type: FittingType) {

    /**
     * Inserts the fitting type into the given byte array at [beginIndex].
     * @param data the target byte array
     */
    internal fun insertTo(data: UByteArray) {
        // Only LOCKED is stored as 1; DEFAULT_FITTING and UNKNOWN are written as 0 and will read
        // back as CUSTOMER_FITTING.
        data[beginIndex] = if (type == FittingType.LOCKED) 0x1.toUByte() else 0x0.toUByte()
    }

    companion object : Descriptor {
        /**
         * The byte sits at index 89 only for versions 1.2 up to, but not including, 2.0; v2 moves
         * it to index 79.
         */
        override val beginIndex: Int = 89
        override val length: Int = 1
        override val introducedIn: Version? = Version(1, 2)
        override val removedIn: Version? = Version(2, 0)

        /**
         * Converts the element located at [beginIndex] in [data] to a fitting type.
         * @param data the data as source for the conversion.
         * @return the fitting type
         */
        internal fun from(data: UByteArray): FittingTypeV1 {
            // Any nonzero byte means LOCKED, so this decoding never fails.
            val value = if (data[beginIndex] == 0x0.toUByte())
                FittingType.CUSTOMER_FITTING
            else
                FittingType.LOCKED
            return FittingTypeV1(value)
        }
    }
}
