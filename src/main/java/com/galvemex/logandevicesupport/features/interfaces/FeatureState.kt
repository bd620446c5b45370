package com.galvemex.logandevicesupport.features.interfaces

/**
 * NOT_SUPPORTED and NOT_AVAILABLE are distinct: a supported feature can still be unavailable on
 * the current device.
 */
enum class FeatureState {
    /**
     * The feature is NOT supported by the currently connected device
     */
    NOT_SUPPORTED,

    /**
     * The feature is NOT available on the currently connected device
     *
     * Example: Streaming relevant features are not available if including and excluding
     * streaming related properties leads to identical feature lists
     */
    NOT_AVAILABLE,

    /**
     * the feature IS supported by the currently connected device
     */
    AVAILABLE
}
