package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version
import com.galvemex.mobilecore.device.descriptor.parsers.StringParser

/**
 * Unique serial number of a contralateral device
 *
 * The contra-SN is used to match descriptors that are created for a binaural pair of devices.
 *
 * @property value serial number of contralateral device
 */
data class ContraSerialNumber(val value: String) : LengthValidator(value, ContraSerialNumber.length) {

    /**
     * The string is encoded with the platform's default charset, UTF-8 on Kotlin; a multibyte
     * character can make the bytes exceed ten and the extra bytes are dropped.
     */
    internal fun insertTo(data: UByteArray) {
        val value = value.toByteArray().toUByteArray()
        for (i in 0 until length) {
            // Unused bytes are set to zero, so a shorter earlier value cannot leave stray bytes
            // behind. For "AB", bytes 80..87 become zero.
            data[beginIndex + i] = value.getOrElse(i) { 0u }
        }
    }

    /**
     * Represent contra serial number as a string
     * @return contra serial number as string
     */
    override fun toString() = value

    /**
     * Descriptor object for [ContraSerialNumber]
     *
     * The descriptor describes at which position [ContraSerialNumber] is encoded and how many bytes are used to encode
     * the information.
     */
    companion object : Descriptor {
        /**
         * Spans bytes 78..87 and applies only before version 2.0, after which BinauralGroupIdHd
         * reuses part of this range.
         */
        override val beginIndex = 78
        override val length = 10
        override val introducedIn = Version(1, 0)
        override val removedIn = Version(2, 0)

        /**
         * Convert data to [ContraSerialNumber]
         *
         * @param data Array of data from which [ContraSerialNumber] is extracted. The array's size must be at least 88
         *     bytes.
         * @return [ContraSerialNumber] extracted from the given data
         */
        internal fun from(data: UByteArray): ContraSerialNumber = ContraSerialNumber(
            StringParser(data, beginIndex, length).decodeToString()
        )
    }
}
