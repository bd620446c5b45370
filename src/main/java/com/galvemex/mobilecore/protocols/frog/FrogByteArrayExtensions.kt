/*
 * Converts credit counts to and from two-byte little-endian arrays, and turns a raw disconnect
 * characteristic value into a typed disconnect frame chosen by its reason byte.
 */
package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.protocols.frog.frames.DisconnectFrame
import com.galvemex.mobilecore.protocols.frog.frames.DisconnectFrame.DisconnectionReason.GENERAL_ERROR
import com.galvemex.mobilecore.protocols.frog.frames.DisconnectFrame.DisconnectionReason.HOST
import com.galvemex.mobilecore.protocols.frog.frames.DisconnectFrame.DisconnectionReason.LACK_RESOURCES
import com.galvemex.mobilecore.protocols.frog.frames.DisconnectFrame.DisconnectionReason.VERSION_MISMATCH
import com.galvemex.mobilecore.protocols.frog.frames.GeneralErrorDisconnectFrame
import com.galvemex.mobilecore.protocols.frog.frames.HostDisconnectFrame
import com.galvemex.mobilecore.protocols.frog.frames.LackResourcesDisconnectFrame
import com.galvemex.mobilecore.protocols.frog.frames.VersionMismatchDisconnectFrame

/**
 * Converts a [UByteArray] response to an [Int].
 * A valid response should be 2 bytes representing the credits in little-endian format, but if it's not
 * then `-1` is returned to indicate an error.
 */
fun UByteArray.toCreditsInt(): Int {
    if (size != 2) return -1
    // Byte 1 is the high byte and byte 0 the low byte, and UByte values stay within 0..255, so
    // [0x2C, 0x01] gives 256 + 44 = 300.
    return (this[1].toInt() shl 8) + (this[0].toInt())
}

/**
 * Writes the low byte first, then the high byte, so 300 becomes [0x2C, 0x01]; bits above the
 * lowest 16 are dropped.
 */
fun Int.toCreditsByteArray(): UByteArray =
    ubyteArrayOf(this.toByte().toUByte(), (this shr 8).toByte().toUByte())

fun UByteArray.toDisconnectMessage(): DisconnectFrame? {
    if (!DisconnectFrame.isDisconnectFrame(this)) return null

    // The reason code sits at index 3; an unknown reason yields null, which combineCreditsResponse
    // treats as no result yet.
    return when (this[3]) {
        HOST.reason -> HostDisconnectFrame.from(this)
        VERSION_MISMATCH.reason -> VersionMismatchDisconnectFrame.from(this)
        LACK_RESOURCES.reason -> LackResourcesDisconnectFrame.from(this)
        GENERAL_ERROR.reason -> GeneralErrorDisconnectFrame.from(this)
        else -> null
    }
}
