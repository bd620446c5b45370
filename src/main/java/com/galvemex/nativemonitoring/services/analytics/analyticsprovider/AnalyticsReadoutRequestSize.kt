package com.galvemex.nativemonitoring.services.analytics.analyticsprovider

import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.internal.RangedSize

/**
 * Maximum size of a single readout request.
 * [value] must be between 1 and 50
 */
data class AnalyticsReadoutRequestSize(val value: Int = REQUEST_SIZE_DEFAULT) :
    RangedSize(value, allowedRange) {

    /**
     * The default of 25 lies inside allowedRange 1..50, so AnalyticsReadoutRequestSize() never
     * throws.
     */
    companion object {
        const val REQUEST_SIZE_DEFAULT = 25
        val allowedRange = 1..50
    }
}
