/*
 * Turns a byte into a schema version built from its two hex digits, and a byte into a
 * one-character string. Each conversion is also exposed as a property with its own JVM getter
 * name.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.common.internal.sharedclientdata.SharedClientDataVersion

/**
 * Gets the [SharedClientDataVersion] from a byte.
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun Byte.getSchemaVersion(): SharedClientDataVersion {
    val versionString = this.toHexString().split("").filter { it.isNotEmpty() }
    val firstDigit = versionString.first().hexToInt()
    val lastDigit = versionString.last().hexToInt()

    // The high digit is followed by the low digit padded to two places: 0x1A gives 1 and 10, so
    // 110; 0x23 gives 2 and 3, so 203.
    val version = "${firstDigit}${if (lastDigit < 10) "0" else ""}${lastDigit}".toInt()

    return SharedClientDataVersion.fromValue(version)
}

/**
 * Gets the ASCII character as a string.
 */
internal fun Byte.getStringChar(): String {
    return this.toInt().toChar().toString()
}

@get:JvmName("schemaVersionOf")
internal val Byte.schemaVersion: SharedClientDataVersion get() = getSchemaVersion()

@get:JvmName("stringCharOf")
internal val Byte.stringChar: String get() = getStringChar()
