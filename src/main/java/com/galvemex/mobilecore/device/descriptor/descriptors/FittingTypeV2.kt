package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * A fitting type v2 stores the id of the fitting type.
 */
data class FittingTypeV2(val type: FittingType) {

    /**
     * Inserts the fitting type into the given byte array at [beginIndex].
     * @param data the target byte array
     */
    internal fun insertTo(data: UByteArray) {
        // The raw enum id is written, so FittingType.from reads the same value back.
        data[beginIndex] = type.id
    }

    companion object : Descriptor {
        override val beginIndex: Int = 79
        override val length: Int = 1
        override val introducedIn: Version = Version(2, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the element located at [beginIndex] in [data] to a fitting type.
         * @param data the data as source for the conversion.
         * @return the fitting type
         */
        internal fun from(data: UByteArray): FittingTypeV2 {
            // This throws NoSuchElementException for any byte that has no FittingType.
            val value = FittingType.from(data[beginIndex])
            return FittingTypeV2(value)
        }
    }
}
