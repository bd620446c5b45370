package com.galvemex.health.component

/**
 * Bounds and default for a request size; the default of 25 lies inside the 1..50 range.
 */
private const val REQUEST_SIZE_MIN = 1
private const val REQUEST_SIZE_MAX = 50
private const val REQUEST_SIZE_DEFAULT = 25
