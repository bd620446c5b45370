package com.galvemex.health.component.service.analyticslogging

/**
 * Log tag for messages from the device analytics logger.
 */
private const val TAG = "DeviceAnalyticsLogger"
