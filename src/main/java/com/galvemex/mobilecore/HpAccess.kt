package com.galvemex.mobilecore

/**
 * Device side component that forwards HP access requests.
 */
interface HpAccess {
    /**
     * Function to extend the communication by additional HP commands
     *
     * - Parameter hpRequests: List of HP commands that will be sent
     *                         one after the other to the Hearing Devices
     *
     * - Returns: SendHpResult containing List of HP responses received from the
     *            Hearing Devices (one per sent command) and an
     *            optional [CommunicationFailureReason]
     */
    fun sendHpRequests(hpRequests: List<HpRequest>): SendHpResult

    /**
     * Acknowledge status code of an HP response.
     */
    enum class AckType(val id: UByte) {
        ACK(0x00u),
        NACK(0x01u),
        NACK_BATTERY_LOW(0x03u),
        NACK_INSUFFICIENT_INTEGRITY_LEVEL(0x05u),
        NACK_INSUFFICIENT_CONFIDENTIALITY_LEVEL(0x07u),
        NACK_INSUFFICIENT_INTEGRITY_AND_CONFIDENTIALITY_LEVEL(0x09u),
        NACK_INVALID_SERVER_LOCK_STATE(0x0Bu),
        NACK_OBJECT_NOT_SUPPORTED(0x0Du),
        NACK_OBJECT_INVALID_VALUE(0x0Fu),
        NACK_PERSISTENT_ACCESS_ID_CHECK_FAILURE(0x11u),
        NACK_VOLATILE_ACCESS_ID_CHECK_FAILURE(0x13u),
        NACK_PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILURE(0x15u),
        NACK_SERVER_LOCKED(0x17u),
        NACK_OBJECT_ACCESS_TYPE_NOT_SUPPORTED(0x19u),
        NACK_EXCEEDED_RESPONSE_LENGTH(0x1Bu),
        NACK_INDEX_OUT_OF_BOUNDS(0x1Du),
        NACK_CTA_REQUIRED(0x1Fu),
        NACK_ATOMIC_ACCESS_REQUIRED(0x21u);

        companion object {
            /**
             * An id that matches no listed code falls back to the generic NACK rather than
             * failing, so the caller never receives null. Every NACK code is odd and ACK is zero.
             */
            fun from(id: UByte) = AckType.values().firstOrNull { it.id == id } ?: NACK
        }
    }

    /**
     * When communicationFailureReason is set, hpResponses may hold fewer entries than the requests
     * that were sent.
     */
    data class SendHpResult(
            val hpResponses: List<HpResponse>,
            val communicationFailureReason: CommunicationFailureReason?
    )
}
