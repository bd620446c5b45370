package com.galvemex.nativemonitoring.services.analytics.analyticsprovider

import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.internal.RangedSize

/**
 * Maximum size for sending monitoring data to an analytics service.
 * [value] must be between 1 and Int.MAX_VALUE
 */
data class AnalyticsPayloadSize(val value: Int = PAYLOAD_SIZE_DEFAULT) :
    RangedSize(value, allowedRange) {

    /**
     * The default of 100 lies inside allowedRange, so a no-argument instance always passes the
     * RangedSize check.
     */
    companion object {
        const val PAYLOAD_SIZE_DEFAULT = 100
        val allowedRange = 1..Int.MAX_VALUE
    }
}
