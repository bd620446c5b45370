/*
 * Converts the one-byte transactionality version at descriptor offset 58 between byte and enum.
 * insertTo stores a constant's id, and the companion's from decodes the byte without throwing.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Which configuration-transaction scheme the device firmware supports.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [UNDEFINED].
 */
enum class TransactionalityVersion(val id: UByte) {
    UNDEFINED(0x0u),
    CONFIGURATION_TRANSACTION_WITH_ATOMIC_ACCESS(0x1u);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 59 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [TransactionalityVersion]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 58
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [TransactionalityVersion].
         */
        internal fun from(data: UByteArray): TransactionalityVersion = from(data[beginIndex])

        /**
         * Only 0x1 selects CONFIGURATION_TRANSACTION_WITH_ATOMIC_ACCESS. A zero byte and any other
         * value, such as 0x2, both read as UNDEFINED, so a caller cannot tell them apart after
         * decoding.
         */
        internal fun from(id: UByte): TransactionalityVersion =
            entries.firstOrNull { it.id == id } ?: UNDEFINED
    }
}
