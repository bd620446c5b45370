/*
 * Defines device request sizes: the default is 25, and the allowed range runs from 1 through 50
 * inclusive.
 */
package com.galvemex.health.component

import kotlin.ranges.ClosedRange

object HealthDeviceRequestSize {
    const val default = REQUEST_SIZE_DEFAULT
    val allowedRange: ClosedRange<Int> = REQUEST_SIZE_MIN..REQUEST_SIZE_MAX
}

private const val REQUEST_SIZE_MIN = 1
private const val REQUEST_SIZE_MAX = 50
private const val REQUEST_SIZE_DEFAULT = 25
