/*
 * Maps the acknowledgment byte of an HP response to a named outcome, where only ACK counts as
 * success for HpCommandResponse.isAck.
 */
package com.galvemex.mobilecore.protocols.hp.command

enum class AckType(val id: UByte) {
    ACK(0u),
    NACK(1u),
    NACK_BATTERY_LOW(3u),
    NACK_INSUFFICIENT_INTEGRITY_LEVEL(5u),
    NACK_INSUFFICIENT_CONFIDENTIALITY_LEVEL(7u),
    NACK_INSUFFICIENT_INTEGRITY_AND_CONFIDENTIALITY_LEVEL(9u),
    NACK_INVALID_SERVER_LOCK_STATE(11u),
    NACK_OBJECT_NOT_SUPPORTED(13u),
    NACK_OBJECT_INVALID_VALUE(15u),
    NACK_PERSISTENT_ACCESS_ID_CHECK_FAILURE(17u),
    NACK_VOLATILE_ACCESS_ID_CHECK_FAILURE(19u),
    NACK_PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILURE(21u),
    NACK_SERVER_LOCKED(23u),
    NACK_OBJECT_ACCESS_TYPE_NOT_SUPPORTED(25u),
    NACK_EXCEEDED_RESPONSE_LENGTH(27u),
    NACK_INDEX_OUT_OF_BOUNDS(29u),
    NACK_CTA_REQUIRED(31u),
    NACK_ATOMIC_ACCESS_REQUIRED(33u);

    companion object {
        /**
         * Any byte not listed falls back to the generic NACK, so an unknown code is still treated
         * as a failure instead of being rejected.
         */
        fun from(id: UByte): AckType {
            return AckType.entries.find { it.id == id } ?: NACK
        }
    }
}
