package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version
import com.galvemex.mobilecore.device.descriptor.parsers.StringParser
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

/**
 * Name of the device allocated by the user
 *
 * @property value String set by the user to identify the device
 */
data class DeviceLabel(val value: String) : LengthValidator(value, DeviceLabel.length) {

    /**
     * Writes bytes 13..22; the array must hold at least 23 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        // Encoded as UTF-8, so the byte count can exceed the character count that LengthValidator
        // may be checking; the encoder stops before a character that does not fit whole, so no
        // character is cut in half.
        val value = ByteBuffer.allocate(length).also {
            Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).encode(CharBuffer.wrap(value), it, true)
        }.array().toUByteArray()
        for (i in 0 until length) {
            // Overwrites all ten bytes and pads with zero, so the stored label never keeps bytes
            // from an earlier longer one.
            data[beginIndex + i] = value.getOrElse(i) { 0u }
        }
    }

    /**
     * Represent device label as a string
     * @return device label as string
     */
    override fun toString() = value

    /**
     * Descriptor object for [DeviceLabel]
     *
     * The descriptor describes at which position [DeviceLabel] is encoded and how many bytes are used to encode the
     * information.
     */
    companion object : Descriptor {
        override val beginIndex = 13
        override val length = 10
        override val introducedIn = Version(1, 0)
        override val removedIn = null

        /**
         * Convert data to [DeviceLabel]
         *
         * @param data Array of data from which [DeviceLabel] is extracted. The array's size must be at least 23 bytes.
         * @return [DeviceLabel] extracted from the given data
         */
        internal fun from(data: UByteArray): DeviceLabel = DeviceLabel(
            StringParser(data, beginIndex, length).decodeToString()
        )
    }
}
