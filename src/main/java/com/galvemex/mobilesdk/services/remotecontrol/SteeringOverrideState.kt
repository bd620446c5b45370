package com.galvemex.mobilesdk.services.remotecontrol

/**
 * The state of the steering override.
 */
enum class SteeringOverrideState {

    /**
     * Steering override is inactive.
     */
    NONE,

    /**
     * Steering override is active and the focus is set on comfort.
     */
    COMFORT,

    /**
     * Steering override is active and the focus is set on clarity.
     */
    CLARITY
}
