/*
 * Reads and writes a 12-byte text field in a descriptor byte array, stored right-aligned behind
 * leading spaces. from drops the spaces when decoding, and insertTo puts them back when encoding.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.parsers.StringParser
import kotlin.UByteArray
import kotlin.text.Charsets

data class ProductType(val value: String) : LengthValidator(value, LENGTH) {

    companion object {
        internal const val LENGTH: DeviceDescriptorValueLength = 12
        internal fun from(data: UByteArray, beginIndex: Index): ProductType {
            return ProductType(removeLeadingSpaces(StringParser(data, beginIndex, LENGTH).decodeToString()))
        }

        /**
         * Drops every space, not only leading ones, so "AB CD" decodes to "ABCD".
         */
        private fun removeLeadingSpaces(value: String): String {
            return String(value.toByteArray()).replace(" ", "").toByteArray().decodeToString()
        }
    }

    internal fun insertTo(data: UByteArray, beginIndex: Index) {
        val valueAsUByte = value.toByteArray(charset = Charsets.UTF_8).copyOf().asUByteArray()
        // A 3-byte value such as "ABC" gets 9 leading spaces. A value of 12 bytes or more gets
        // none, and only its first 12 bytes are written.
        val numberOfLeadingSpaces = if (valueAsUByte.size < LENGTH) LENGTH - valueAsUByte.size else 0
        for (index in 0 until LENGTH) {
            data[beginIndex + index] = if (index < numberOfLeadingSpaces) {
                0x20u // Leading spaces
            } else {
                valueAsUByte[index - numberOfLeadingSpaces]
            }
        }
    }

    override fun toString() = value
}
