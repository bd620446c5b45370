package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as the SerialName string, e.g. "2" for SUSPENDED, rather than the numeric value.
 */
@Suppress("MatchingDeclarationName")
/**
 * The state of the rolling logs.
 */
@Serializable
enum class RollingLogsState(val value: Short) {

    /**
     * Rolling logs feature is running on the device.
     */
    @SerialName("0")
    RUNNING(0),

    /**
     * Rolling logs at rest, memory not available.
     */
    @SerialName("1")
    SUSPENDED_UNMOUNTED(1),

    /**
     * Rolling logs at rest, memory available.
     */
    @SerialName("2")
    SUSPENDED(2);

    companion object {
        /**
         * Any value with no entry, e.g. 3, throws NoSuchElementException.
         */
        fun createFromValue(value: Short): RollingLogsState = RollingLogsState.values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<RollingLogsState> = values.map { createFromValue(it) }.toTypedArray()
    }
}
