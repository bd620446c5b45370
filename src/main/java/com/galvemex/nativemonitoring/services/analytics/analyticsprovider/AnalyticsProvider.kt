package com.galvemex.nativemonitoring.services.analytics.analyticsprovider

/**
 * Provides measurement providers with functionalities to transfer data to the underlying platform's analytics service.
 */
interface AnalyticsProvider {

    /**
     * Sends provided data to the analytics service.
     * @param payloadSize the maximum size for data being sent at once to the analytics service.
     * @param readoutRequestSize the size of a single readout request for logged data on the device.
     */
    suspend fun logDataToAnalyticsLogger(
        payloadSize: AnalyticsPayloadSize,
        readoutRequestSize: AnalyticsReadoutRequestSize
    ): Result<Unit>
}
