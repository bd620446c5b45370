package com.galvemex.health.device.service

/**
 * Log tag for this file's messages.
 */
private const val TAG = "DeviceDataServiceImpl"
