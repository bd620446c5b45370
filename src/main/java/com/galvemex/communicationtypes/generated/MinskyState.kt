/*
 * Enumerates Minsky states keyed by a Short code, with SerialName making kotlinx serialization use
 * that code as text; the companion maps codes back to constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class MinskyState(public val value: kotlin.Short) {
    @SerialName("0")
    TRANSITIONING(0),
    @SerialName("1")
    READY_TO_BOOT(1),
    @SerialName("2")
    READY(2),
    @SerialName("3")
    DNN_RUNNING(3),
    @SerialName("4")
    POWER_DOWN(4),
    @SerialName("5")
    SLEEP(5)
    ;

    public companion object {
        public fun createFromValue(value: kotlin.Short): MinskyState {
            // first throws NoSuchElementException for a code with no constant, such as 6.
            return values().first { it.value == value }
        }

        public fun createFromValues(values: kotlin.Array<kotlin.Short>): kotlin.Array<MinskyState> {
            return values.map{createFromValue(it)}.toTypedArray()
        }
    }
}
