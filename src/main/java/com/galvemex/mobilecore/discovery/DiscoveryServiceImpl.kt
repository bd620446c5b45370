package com.galvemex.mobilecore.discovery

/**
 * Interval in milliseconds between checks for devices that have not been seen.
 */
private const val CHECK_NOT_SEEN_DEVICES_FREQUENCY_MILLIS = 500L
