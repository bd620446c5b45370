package com.galvemex.mobilesdk.services.health.internal

/**
 * Marks members of the SDK that are internal to it (e.g. conversions to the health component's
 * device types); they are not part of the SDK's public API.
 */
@RequiresOptIn(message = "Internal API of the SDK.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class SMInternalApi
