/*
 * Maps the one-byte CROS role field at descriptor offset 87 to an enum and back. insertTo writes a
 * constant's id into a byte array, and the companion's from reads the byte back, falling back to
 * NO_CROS for any byte the enum does not name, so decoding never throws.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * CROS role of the device; constants as in the older DeviceCrosIdentification.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [NO_CROS].
 */
enum class CrosIdentification(val id: UByte) {
    NO_CROS(0x0u),
    CROS_RX(0x1u),
    CROS_TX(0x2u);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 88 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [CrosIdentification]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 87
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(2, 4)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [CrosIdentification].
         */
        internal fun from(data: UByteArray): CrosIdentification = from(data[beginIndex])

        /**
         * Linear search over the three entries. For example, byte 0x5 matches none and yields
         * NO_CROS, so writing the result back stores 0x0, not 0x5.
         */
        internal fun from(id: UByte): CrosIdentification =
            entries.firstOrNull { it.id == id } ?: NO_CROS
    }
}
