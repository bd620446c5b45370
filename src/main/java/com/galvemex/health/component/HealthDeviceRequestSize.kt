package com.galvemex.health.component

import kotlin.ranges.ClosedRange

/**
 * Default request size, and the inclusive range, 1 to 50, of request sizes allowed per device
 * request.
 */
object HealthDeviceRequestSize {
    const val default = 25
    val allowedRange: ClosedRange<Int> = 1..50
}
