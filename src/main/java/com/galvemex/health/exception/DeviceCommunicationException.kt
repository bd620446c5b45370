package com.galvemex.health.exception

import com.galvemex.health.component.service.sync.HealthError

/**
 * Keeps the health error so callers can turn the exception into a failure result without parsing
 * the message.
 */
class DeviceCommunicationException(serialNumber: String, val healthError: HealthError) : Exception(buildExceptionMessage(serialNumber, healthError))
