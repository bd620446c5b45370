package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * The Fitting type v0 represents the fitting type of descriptors older than version 1.2,
 * which contain no fitting type field.
 */
data class FittingTypeV0(val type: FittingType) {

    companion object : Descriptor {
        /**
         * There is no stored field: index -1 and length 0 mark a value that is synthesized, never
         * read from or written to the data.
         */
        override val beginIndex: Int = -1
        override val length: Int = 0
        override val introducedIn: Version? = Version(0, 0)
        override val removedIn: Version? = Version(1, 2)

        /**
         * Provides a default fitting type descriptor.
         * @return the default fitting type as customer fitting.
         */
        fun from(): FittingTypeV0 =
            FittingTypeV0(FittingType.CUSTOMER_FITTING)
    }
}
