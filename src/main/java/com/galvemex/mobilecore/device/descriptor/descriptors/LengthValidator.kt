package com.galvemex.mobilecore.device.descriptor.descriptors

/**
 * Checks if a given text exceeds the permitted maximum length.
 * @param text the target text to validate
 * @param length maximum permitted length
 * @throws [IllegalArgumentException] in case the maximum permitted length is exceeded
 */

abstract class LengthValidator(text: String, length: Int) {
    init {
        // The check is on the UTF-16 character count, not the encoded byte count, and a text
        // exactly at the limit is accepted.
        if (text.length > length) {
            throw IllegalArgumentException("Value exceeds maximum length of $length.")
        }
    }
}
