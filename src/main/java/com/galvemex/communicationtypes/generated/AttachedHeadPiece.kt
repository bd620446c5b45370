package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Indicates the type of head piece that is attached to the RC Plus.
 * | Description |
 * |---------|
 * | C1 | C1 headpiece with Battery, Telecoil and Printed Motherboard |
 * | CII | CII headpiece with Battery, Telecoil, Printed Motherboard and Microphone |
 */
@Serializable
enum class AttachedHeadPiece(
    public val value: Short
) {
    /**
     * No headpiece
     */
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    C1(1),
    @SerialName("2")
    CII(2);

    public companion object {
        /**
         * Throws NoSuchElementException when no entry has this value, for example a value of 3.
         */
        public fun createFromValue(value: Short): AttachedHeadPiece = AttachedHeadPiece.values().first { it.value == value }

        /**
         * Keeps input order; a single unknown value fails the whole conversion.
         */
        public fun createFromValues(values: Array<Short>): Array<AttachedHeadPiece> = values.map { createFromValue(it) }.toTypedArray()
    }
}
