package com.galvemex.mobilesdk.services.configuration.autoon

/**
 * The current state of AutoOn.
 *
 */
enum class AutoOnState {
    /**
     * Every native state maps to exactly one of these values.
     */
    ENABLED,
    DISABLED,
}
