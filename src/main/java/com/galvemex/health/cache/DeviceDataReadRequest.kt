/*
 * Bundles fetch groups, a fitting instant and a maximum request size into one value.
 */
package com.galvemex.health.cache

import java.time.Instant

internal data class DeviceDataReadRequest(
    val requestData: List<FetchGroup>,
    val fittingDate: Instant,
    val maxRequestSize: Int
)
