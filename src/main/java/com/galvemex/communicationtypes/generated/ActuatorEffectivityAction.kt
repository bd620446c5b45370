/*
 * Maps actuator effectivity actions to their numeric codes and back. The SerialName annotations
 * make kotlinx serialization write each constant as its code string.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ActuatorEffectivityAction(public val value: Short) {
    @SerialName("0")
    ENABLE(0),
    @SerialName("1")
    DISABLE(1),
    @SerialName("2")
    FREEZE(2);

    public companion object {
        /**
         * Throws NoSuchElementException when no constant has the given code, for example 3.
         */
        public fun createFromValue(value: Short): ActuatorEffectivityAction = ActuatorEffectivityAction.values().first { it.value == value }
        public fun createFromValues(values: Array<Short>): Array<ActuatorEffectivityAction> = values.map { createFromValue(it) }.toTypedArray()
    }
}
