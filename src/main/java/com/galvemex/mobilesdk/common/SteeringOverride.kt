package com.galvemex.mobilesdk.common

/*
 *
 * An enum that contains the possible states for overriding the steering of the hearing aids. Use the values NONE, COMFORT, and CLARITY to specify the overriding state.
 *
 */

public enum class SteeringOverride {

    /**
     * NONE means steering is not overridden.
     */
    NONE,

    /**
     * COMFORT and CLARITY each force one steering state.
     */
    COMFORT,

    CLARITY;

}
