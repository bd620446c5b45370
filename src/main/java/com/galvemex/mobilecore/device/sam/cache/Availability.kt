/*
 * Two-state availability flag whose helpers test for each constant; exactly one returns true.
 */
package com.galvemex.mobilecore.device.sam.cache

enum class Availability {
    AVAILABLE, UNAVAILABLE;

    fun isAvailable(): Boolean {
        return this == AVAILABLE
    }

    fun isUnavailable(): Boolean {
        return this == UNAVAILABLE
    }
}
