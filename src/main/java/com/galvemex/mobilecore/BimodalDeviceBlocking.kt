package com.galvemex.mobilecore

/**
 * Whether blocking of CI based bimodal hearing systems is enabled.
 */
enum class BimodalDeviceBlocking
{
    // Only ENABLED makes isEnabled true.
    ENABLED,
    DISABLED;

    /**
     * Returns true if this instance is [ENABLED].
     */
    internal val isEnabled get() = (this == ENABLED)
}
