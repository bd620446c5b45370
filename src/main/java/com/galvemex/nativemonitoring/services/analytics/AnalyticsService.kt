/*
 * Suspending call that logs analytics data to the analytics logger for a given payload size and
 * readout request size, with the outcome returned as a Result<Unit>.
 */
package com.galvemex.nativemonitoring.services.analytics

import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.AnalyticsPayloadSize
import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.AnalyticsReadoutRequestSize

interface AnalyticsService {
    suspend fun logDataToAnalyticsLogger(
        payloadSize: AnalyticsPayloadSize,
        readoutRequestSize: AnalyticsReadoutRequestSize,
    ): Result<Unit>
}
