package com.galvemex.health.component.service

/**
 * Log tag for messages from this service.
 */
private const val TAG = "HealthServiceInternalImpl"
