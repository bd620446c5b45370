/*
 * Reads and writes the serial number as a 10-byte text field at offset 1. When the value is
 * shorter, insertTo pads it on the right with zero bytes.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version
import com.galvemex.mobilecore.device.descriptor.parsers.StringParser
import kotlin.UByteArray

data class SerialNumber(val value: String) : LengthValidator(value, length) {
    companion object : Descriptor {
        override val beginIndex: Index = 1
        override val length: DeviceDescriptorValueLength = 10
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null
        internal fun from(data: UByteArray): SerialNumber {
            return SerialNumber(StringParser(data, beginIndex, length).decodeToString())
        }
    }

    internal fun insertTo(data: UByteArray) {
        // The default toByteArray encodes as UTF-8, so a non-ASCII character uses more than one of
        // the 10 bytes.
        val valueAsUByte = value.toByteArray().copyOf().asUByteArray()
        for (index in 0 until length) {
            // "AB12" fills 4 bytes followed by 6 zero bytes, and any bytes past the tenth are
            // dropped.
            data[beginIndex + index] = if (index < valueAsUByte.size) valueAsUByte[index] else (0x00u).toUByte()
        }
    }

    override fun toString() = value
}
