package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.common.internal.sharedclientdata.SharedClientDataVersion

/**
 * Converts a [SharedClientDataVersion] into the corresponding byte value,
 * encoding the major version in the upper hex digit and minor version in the lower hex digit
 */
internal fun SharedClientDataVersion.toByte(): Byte {
    // Each part must fit in one hex digit; only the last digit is kept, so major 17 (0x11) encodes
    // as 1.
    val (major, minor) = extractMajorAndMinorSchemaVersions(this)
    val majorHexString = takeLastHexValue(major)
    val minorHexString = takeLastHexValue(minor)
    // Example: version 203 gives major 2, minor 3, hex "23", byte 0x23.
    return "$majorHexString$minorHexString".hexToByte()
}

/**
 * Extracts the major and minor schema version components from a [SharedClientDataVersion]
 */
private fun extractMajorAndMinorSchemaVersions(version: SharedClientDataVersion): Pair<Int, Int> {
    // The last two decimal digits are the minor version; fewer than three digits makes the major
    // parse of an empty string throw.
    val versionStr = version.value.toString()
    val minor = versionStr.takeLast(2).toInt()
    val major = versionStr
        .removeRange(versionStr.lastIndex - 1, versionStr.lastIndex + 1)
        .toInt()
    return Pair(major, minor)
}

/**
 * Returns a string representation of a [SharedClientDataVersion]
 * encoding the major and minor schema versions as a version string separated by a dot
 */
internal fun SharedClientDataVersion.toLogSchemaVersion(): String {
    val (major, minor) = extractMajorAndMinorSchemaVersions(this)
    return "$major.$minor"
}

/**
 * Negative values pass through two's complement before the last digit is taken.
 */
private fun takeLastHexValue(value: Int) = value.toByte().toHexString().takeLast(1)
