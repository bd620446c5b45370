package com.galvemex.health.component.exception

import com.galvemex.health.cache.DeviceDataManager

/**
 * Reported when user doesn't allow operation typed as [operationType].
 */
internal class ConsentIsNotGrantedException(
    operationType: DeviceDataManager.OperationType
) : HealthException("Consent for operation type ${operationType.name} is not granted")
