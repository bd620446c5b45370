package com.galvemex.health.model

/**
 * An enum that denotes the source of cache information.
 */
enum class Source {
    /**
     * Cache information that came from the device itself.
     */
    DEVICE,
    /**
     * Cache information from any source other than the device.
     */
    EXTERNAL
}
