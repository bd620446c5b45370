/*
 * Maps the two biphasic pulse shapes to their Short wire codes and turns codes back into
 * constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Defines the shape of biphasic pulses. */
@Serializable
enum class BiphasicPulseType
(
    val value: Short
)
{
    @SerialName("0")
    NEGATIVE_FIRST(0),
    @SerialName("1")
    POSITIVE_FIRST(1);

    companion object
    {
      // Throws NoSuchElementException when no constant has the given code, for example 2.
      fun createFromValue(value: Short): BiphasicPulseType = BiphasicPulseType.values().first { it.value == value }
      fun createFromValues(values: Array<Short>): Array<BiphasicPulseType> = values.map { createFromValue(it) }.toTypedArray()    }
}
