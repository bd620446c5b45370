package com.galvemex.nativemonitoring.services.configuration.autoon

/**
 * Represents the state of the "Auto On" feature.
 */
enum class AutoOnState {
    /**
     * "Auto On" feature is toggled on.
     */
    ENABLED,

    /**
     * "Auto On" feature is toggled off.
     */
    DISABLED
}
