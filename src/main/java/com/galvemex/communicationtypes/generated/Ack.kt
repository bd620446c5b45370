/*
 * Lists the acknowledgement result codes, pairing each constant with its numeric code, and
 * converts raw codes or arrays of codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** ACK/NACK codes */
@Serializable
enum class Ack(val value: Short) {
    /**
     * Every SerialName is the decimal text of the constant's value, so serialized output carries
     * the code as that string instead of the constant name.
     */
    @SerialName("0")
    ACK(0),

    @SerialName("1")
    NACK(1),

    @SerialName("3")
    NACK_BATTERY_LOW(3),

    @SerialName("5")
    NACK_INSUFFICIENT_INTEGRITY_LEVEL(5),

    @SerialName("7")
    NACK_INSUFFICIENT_CONFIDENTIALITY_LEVEL(7),

    @SerialName("9")
    NACK_INSUFFICIENT_INTEGRITY_AND_CONFIDENTIALITY_LEVEL(9),

    @SerialName("11")
    NACK_INVALID_SERVER_LOCK_STATE(11),

    @SerialName("13")
    NACK_OBJECT_NOT_SUPPORTED(13),

    @SerialName("15")
    NACK_OBJECT_INVALID_VALUE(15),

    @SerialName("17")
    NACK_PERSISTENT_ACCESS_ID_CHECK_FAILURE(17),

    @SerialName("19")
    NACK_VOLATILE_ACCESS_ID_CHECK_FAILURE(19),

    @SerialName("21")
    NACK_PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILURE(21),

    @SerialName("23")
    NACK_SERVER_LOCKED(23),

    @SerialName("25")
    NACK_OBJECT_ACCESS_TYPE_NOT_SUPPORTED(25),

    @SerialName("27")
    NACK_EXCEEDED_RESPONSE_LENGTH(27),

    @SerialName("29")
    NACK_INDEX_OUT_OF_BOUNDS(29),

    @SerialName("31")
    NACK_CTA_REQUIRED(31),

    @SerialName("33")
    NACK_ATOMIC_ACCESS_REQUIRED(33);

    /**
     * Lookups scan values() in order and use first, so createFromValue(5) yields
     * NACK_INSUFFICIENT_INTEGRITY_LEVEL but an unlisted code such as 2 throws
     * NoSuchElementException. createFromValues converts each element in turn, so one unknown code
     * makes the whole array conversion throw.
     */
    companion object {

        /** Find matching enum value, by value. */
        fun createFromValue(value: Short) = values().first { it.value == value }

        /** Find matching enum values, by value. */
        fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
    }
}
