package com.galvemex.health.storage

/**
 * Log tag for storage messages from this class.
 */
private const val TAG: String = "DataStorageImpl"
