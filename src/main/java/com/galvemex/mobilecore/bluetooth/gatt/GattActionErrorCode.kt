/*
 * Names integer GATT status codes and gives each one a readable message. GattActionError keeps
 * only the integer and finds its entry by the first matching value. When nothing matches, it falls
 * back to "Unknown error code". For that reason the values must stay unique, and a new code needs
 * an entry here before it gets a name.
 */
package com.galvemex.mobilecore.bluetooth.gatt

public enum class GattActionErrorCode(
    public val value: Int,
) {
    GATT_CONNECTION_CONGESTED(143),
    GATT_PAIRING_REQUEST_CANCELED_ERROR(137),
    /**
     * Written in hex, so 0x0101 equals 257.
     */
    GATT_FAILURE(0x0101),
    GATT_INSUFFICIENT_AUTHENTICATION(5),
    GATT_INSUFFICIENT_AUTHORIZATION(8),
    GATT_INSUFFICIENT_ENCRYPTION(15),
    GATT_INVALID_ATTRIBUTE_LENGTH(13),
    GATT_INVALID_OFFSET(7),
    GATT_READ_NOT_PERMITTED(2),
    GATT_REQUEST_NOT_SUPPORTED(6),
    GATT_WRITE_NOT_PERMITTED(3),
    GATT_GENERAL_CONNECTION_ERROR(133),
    ;

    public override fun toString(): String {
        // This when covers every entry and has no else branch, so adding a constant without a
        // message fails to compile.
        return when (this) {
            GATT_INSUFFICIENT_AUTHENTICATION -> "Insufficient authentication"
            GATT_INVALID_ATTRIBUTE_LENGTH -> "Invalid attribute length"
            GATT_INSUFFICIENT_AUTHORIZATION -> "Insufficient authorization"
            GATT_INSUFFICIENT_ENCRYPTION -> "Insufficient encryption"
            GATT_INVALID_OFFSET -> "Invalid offset"
            GATT_READ_NOT_PERMITTED -> "Read not permitted"
            GATT_WRITE_NOT_PERMITTED -> "Write not permitted"
            GATT_REQUEST_NOT_SUPPORTED -> "Request not supported"
            GATT_FAILURE -> "General failure"
            GATT_CONNECTION_CONGESTED -> "Connection congested"
            GATT_GENERAL_CONNECTION_ERROR -> "General error"
            GATT_PAIRING_REQUEST_CANCELED_ERROR -> "Probably pairing request system dialog canceled by user"
        }
    }
}
