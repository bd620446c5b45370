package com.galvemex.health.device.samaccess

/**
 * SAM Access priority.
 */
enum class SamAccessPriority {
    /**
     * Default choice for reads through the background helper functions.
     */
    BACKGROUND,
    HIGH_PRIORITY,
}
