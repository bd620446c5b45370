/*
 * Converts between bytes and the text forms the firmware update uses: standard Base64, two-digit
 * hex, one-byte characters and the packed schema version byte.
 */
package com.galvemex.firmwareupdate.extensions

import com.galvemex.firmwareupdate.helpers.SharedClientDataVersion
import java.util.Base64

/** The bytes as Base64 text, as the backend takes them. */
internal fun ByteArray.encodeBase64ToString(): String = Base64.getEncoder().encodeToString(this)

/** The bytes of Base64 text the backend sent. */
internal fun String.decodeBase64(): ByteArray = Base64.getDecoder().decode(this)

/** The byte written as two hex digits, e.g. "FF". */
internal fun String.hexToByte(): Byte = toInt(16).toByte()

/** The byte as a character of a string stored on the device (one byte a character). */
internal val Byte.stringChar: Char
    get() = (toInt() and 0xFF).toChar()

/**
 * The shared client data schema version the byte holds: major version in the high nibble, minor in
 * the low one, e.g. 0x18 is V1_8 and an unwritten 0xFF is V15_15.
 */
internal val Byte.schemaVersion: SharedClientDataVersion
    get() {
        // toInt sign-extends, so 0xFF becomes -1, but masking with 0x0F still gives 15 for each
        // nibble. As a result 0xFF yields 1515 and 0x18 yields 108.
        val major = (toInt() shr 4) and 0x0F
        val minor = toInt() and 0x0F
        return SharedClientDataVersion.fromValue(major * 100 + minor)
    }
