package com.galvemex.mobilecore.device.sam.cache

/**
 * Defines the validity of a cache entry
 */
enum class Validity {
    /**
     * Only VALID makes isValid true; any constant added later would count as not valid.
     */
    VALID, INVALID;

    /**
     * True if this is [VALID]
     */
    val isValid: Boolean
        get() = this == VALID
}
