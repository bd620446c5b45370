package com.galvemex.mobilesdk.services.configuration

/**
 * States of automatic power on feature.
 */
enum class AutoOnState {
    /**
     * Initial state. Read of the [AutoOnDeviceFeature] hasn't started yet.
     */
    NOT_STARTED,

    /**
     * Read of the [AutoOnDeviceFeature] was started.
     */
    READING,

    /**
     * HI will power on.
     */
    ENABLED,

    /**
     * HI will not power on automatically.
     */
    DISABLED,

    /**
     * The hearing instrument returns an unexpected response.
     */
    MISMATCH,

    /**
     * The [AutoOnDeviceFeature] is not available on any connected HI.
     */
    NOT_AVAILABLE,

    /**
     * An error occurs when attempting to read or write the [AutoOnDeviceFeature].
     */
    ERROR
}
