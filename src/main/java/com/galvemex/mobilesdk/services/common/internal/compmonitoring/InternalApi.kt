package com.galvemex.mobilesdk.services.common.internal.compmonitoring

/**
 * Marks the SDK's internal interfaces to the monitoring component; they are not part of the SDK's
 * public API.
 */
@RequiresOptIn(message = "Internal API of the SDK.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class InternalApi
