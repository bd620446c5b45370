package com.galvemex.health.component.service.sync

/**
 * Log tag for this service.
 */
private const val TAG = "DataSyncServiceInternal"

/** Sync debounce time in milliseconds. */
private const val DEBOUNCE_MILLIS = 1_000L
