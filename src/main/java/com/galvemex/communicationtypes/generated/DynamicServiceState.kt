package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

/**
 * The dynamic service's state.
 */
@Serializable
enum class DynamicServiceState(
    val value: Short
) {
    /**
     * Service is not available for receiving actions.
     */
    UNAVAILABLE(value = 0),
    /**
     * Service is available to receive actions.
     */
    AVAILABLE(value = 1),
    /**
     * Service is active and available to receive actions.
     */
    ACTIVE(value = 2),
    /**
     * Service is notifying and available to receive actions.
     */
    NOTIFYING(value = 3),
    /**
     * Service is on hold and available to receive actions.
     */
    ON_HOLD(value = 4);

    companion object {
        fun createFromValue(value: Short): DynamicServiceState {
            // Throws NoSuchElementException when no state has the value, for example 5.
            return DynamicServiceState.values().first { it -> it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<DynamicServiceState> {
            // Keeps input order; one unknown value makes the whole conversion throw.
            return values.map { createFromValue(value = it) }.toTypedArray()
        }
    }
}
