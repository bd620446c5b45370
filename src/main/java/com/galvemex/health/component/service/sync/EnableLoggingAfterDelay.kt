package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.datalogging.HealthSchemasHelper
import kotlinx.coroutines.delay

/** Enables logging after a 1 second delay if any schema is consented. */
internal suspend fun DataSyncServiceInternalImpl.enableLoggingAfterDelay() {
    delay(1_000L)
    // Logging is switched on only if at least one schema is consented, and switched off otherwise.
    val shouldLoggingBeEnabled = HealthSchemasHelper.hasAnyConsentedSchema(analyticsConsentProvider)
    deviceDataManager.setOperationEnabled(
        shouldLoggingBeEnabled,
        DeviceDataManager.OperationType.LOGGING
    )
}
