package com.galvemex.health.cache

/**
 * Age in days after which cached data counts as expired.
 */
private const val EXPIRATION_TIMEOUT_DAYS = 30L

internal const val MIN_OPERATIONS_COUNT_FOR_CACHE = 2
