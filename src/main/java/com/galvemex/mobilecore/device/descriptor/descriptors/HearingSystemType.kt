/*
 * Reads and writes the one-byte hearing system type at descriptor offset 86. Unlike most sibling
 * fields, decoding has no fallback, so a byte outside the two known ids makes from throw instead
 * of returning a constant.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Hearing system the device belongs to; constants as in the older DeviceHearingSystemType.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte throws [NoSuchElementException].
 */
enum class HearingSystemType(val id: UByte) {
    UNKNOWN(0x0u),
    CI_BIMODAL_HI(0x1u);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 87 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [HearingSystemType]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 86
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(2, 3)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [HearingSystemType].
         */
        internal fun from(data: UByteArray): HearingSystemType = from(data[beginIndex])

        /**
         * Callers must handle the exception. For example, byte 0x2 gives a NoSuchElementException
         * with the message "HearingSystemType element with id 2 not found", since the UByte is
         * printed in decimal.
         */
        internal fun from(id: UByte): HearingSystemType =
            entries.firstOrNull { it.id == id }
                ?: throw NoSuchElementException("HearingSystemType element with id $id not found")
    }
}
