package com.galvemex.mobilesdk.services.factories

/**
 * Used to define if we're using the native or legacy mobile core.
 */
enum class MobileCoreVariant {
    /**
     * NATIVE selects the native mobile core path in each factory's when branch.
     */
    NATIVE,
    LEGACY
}
