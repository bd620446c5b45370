/*
 * Models control frames: a zero header byte, a type byte, a length byte, then the value. raw
 * assembles that layout, and isControlFrame checks only the header byte.
 */
package com.galvemex.mobilecore.protocols.frog.frames

sealed class ControlFrame(val header: UByte = CONTROL_HEADER, val type: UByte, val value: UByteArray) {
    val raw
        get() = ubyteArrayOf(header, type, value.size.toUByte()) + value

    companion object {
        const val CONTROL_HEADER: UByte = 0x00u
        const val CONTROL_HEADER_INDEX = 0
        const val TYPE_INDEX = 1
        const val TYPE_CONNECT: UByte = 0x00u
        const val TYPE_DISCONNECT: UByte = 0x01u

        fun isControlFrame(pdu: UByteArray): Boolean {
            return pdu.isNotEmpty() && pdu[CONTROL_HEADER_INDEX] == CONTROL_HEADER
        }
    }
}
