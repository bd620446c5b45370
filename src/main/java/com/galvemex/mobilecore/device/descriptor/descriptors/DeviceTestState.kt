/*
 * Reads and writes the one-byte production test state at descriptor offset 84. With DEFAULT as its
 * only constant, every decode yields DEFAULT and every encode writes 0x0.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Production test state of the device; only DEFAULT is named by the code.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [DEFAULT].
 */
enum class DeviceTestState(val id: UByte) {
    DEFAULT(0x0u);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 85 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [DeviceTestState]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 84
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(2, 1)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [DeviceTestState].
         */
        internal fun from(data: UByteArray): DeviceTestState = from(data[beginIndex])

        /**
         * Because DEFAULT is also the fallback, the lookup cannot fail. A byte of 0x3, say, reads
         * as DEFAULT, and its value is lost if the result is written back.
         */
        internal fun from(id: UByte): DeviceTestState =
            entries.firstOrNull { it.id == id } ?: DEFAULT
    }
}
