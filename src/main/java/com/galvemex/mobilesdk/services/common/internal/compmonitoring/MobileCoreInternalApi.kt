package com.galvemex.mobilesdk.services.common.internal.compmonitoring

/**
 * Marks the adapters that hand MobileCore's internals to the monitoring component; they are not
 * part of the SDK's public API.
 */
@RequiresOptIn(message = "MobileCore internal API of the SDK.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class MobileCoreInternalApi
