package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Signal ground for implant processor
 */
@Serializable
public enum class ImplantGround(public val value: Short)
{

    /**
     * Signal return path over the case
     */
    @SerialName("0")
    CASE(0.toShort()),

    /**
     * Signal return path over the ring
     */
    @SerialName("1")
    RING(1.toShort())
    ;

    public companion object
    {
        // Throws NoSuchElementException for a value with no matching constant.
        public fun createFromValue(value: Short): ImplantGround = values().first { it.value == value }
        // Fails on the first unknown value instead of skipping it.
        public fun createFromValues(values: Array<Short>): Array<ImplantGround> = values.map { createFromValue(it) }.toTypedArray()
    }
}
