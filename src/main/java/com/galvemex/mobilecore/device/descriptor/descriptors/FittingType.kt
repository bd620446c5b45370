package com.galvemex.mobilecore.device.descriptor.descriptors

import java.util.NoSuchElementException

/**
 * A fitting type represents an element of the used fitting software to fit a hearing device.
 */
enum class FittingType(val id: UByte) {
    /**
     * The value 0 decodes to UNKNOWN rather than throwing.
     */
    UNKNOWN(0x0u),

    /**
     * The device is fitted by default fitting software.
     */
    DEFAULT_FITTING(0x1u),

    /**
     * The device is fitted by customer fitting software.
     *
     * Devices fitted with older descriptor versions (<1.2) will be returned with this fitting type.
     */
    CUSTOMER_FITTING(0x2u),

    /**
     * The device fitting is locked.
     */
    LOCKED(0x3u);

    companion object {
        /**
         * Converts [id] to a fitting type.
         * @param id the data as source for the conversion.
         * @return the fitting type
         * @throws NoSuchElementException if no fitting type has the given id
         */
        fun from(id: UByte): FittingType =
            entries.firstOrNull { it.id == id }
                ?: throw NoSuchElementException("FittingType element with id $id not found")
    }
}
