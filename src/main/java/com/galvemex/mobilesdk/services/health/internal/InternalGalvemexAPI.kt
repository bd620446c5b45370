package com.galvemex.mobilesdk.services.health.internal

/**
 * Marks the SDK's internal interfaces to the health component; they are not part of the SDK's
 * public API.
 */
@RequiresOptIn(message = "Internal API of the SDK.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class InternalGalvemexAPI
