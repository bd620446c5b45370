/*
 * Converts the one-byte flex mode at descriptor offset 59 between its byte and enum forms.
 * insertTo writes the id, and the companion's from reverses it without ever throwing.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Flex mode of the device; byte 59 of the identification, values as the firmware update reads them.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [UNDEFINED].
 */
enum class FlexMode(val id: UByte) {
    UNDEFINED(0x0u),
    STANDARD(0x1u),
    DEMO(0x2u),
    TRIAL(0x3u),
    GENERIC(0x4u);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 60 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [FlexMode]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 59
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [FlexMode].
         */
        internal fun from(data: UByteArray): FlexMode = from(data[beginIndex])

        /**
         * Ids 0x0 to 0x4 map one-to-one. A byte of 0x5 or above matches nothing and reads as
         * UNDEFINED, the same constant a 0x0 byte gives.
         */
        internal fun from(id: UByte): FlexMode =
            entries.firstOrNull { it.id == id } ?: UNDEFINED
    }
}
