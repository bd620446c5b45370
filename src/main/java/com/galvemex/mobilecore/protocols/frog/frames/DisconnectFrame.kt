/*
 * Describes disconnect control frames: a header, the disconnect type, a content-size byte, then
 * content whose first byte is the reason code. The companion checks received bytes against this
 * layout and extracts the content.
 */
package com.galvemex.mobilecore.protocols.frog.frames

sealed class DisconnectFrame(value: UByteArray) : ControlFrame(type = TYPE_DISCONNECT, value = value) {
    enum class DisconnectionReason(val reason: UByte) {
        HOST(0x00.toUByte()),
        VERSION_MISMATCH(0x01.toUByte()),
        LACK_RESOURCES(0x02.toUByte()),
        GENERAL_ERROR(0x03.toUByte()),
    }

    companion object {
        private const val CONTENT_SIZE_INDEX = 2
        const val DISCONNECT_FRAME_REASON_INDEX = 3
        private const val DISCONNECT_FRAME_CONTENT_INDEX = 3
        /**
         * Four bytes are needed: header, type, size and at least the reason byte.
         */
        private const val MINIMUM_DISCONNECT_PDU_SIZE_BYTES = DISCONNECT_FRAME_REASON_INDEX + 1

        fun isDisconnectFrame(pdu: UByteArray): Boolean {
            return isControlFrame(pdu) && pdu.size >= MINIMUM_DISCONNECT_PDU_SIZE_BYTES && pdu[TYPE_INDEX] == TYPE_DISCONNECT
        }

        /**
         * Example: [0x00, 0x01, 0x01, 0x02] with an expected size of 1 passes, since 4 equals 3
         * plus 1 and the size byte is 1. copyContent(1) then returns [0x02], which is
         * LACK_RESOURCES.
         */
        fun sanitySizeCheck(pdu: UByteArray, expectedContentSize: Int): Boolean {
            // Control frame header index + control frame type + content size = contentIndex
            // contentIndex + expectedRecvContentSize = pdu.size (expected)
            return pdu.size == DISCONNECT_FRAME_CONTENT_INDEX + expectedContentSize && pdu[CONTENT_SIZE_INDEX].toInt() == expectedContentSize
        }

        fun UByteArray.copyContent(contentSize: Int): UByteArray {
            return copyOfRange(DISCONNECT_FRAME_CONTENT_INDEX, DISCONNECT_FRAME_CONTENT_INDEX + contentSize)
        }

    }
}
