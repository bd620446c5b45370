package com.galvemex.mobilesdk.services.health

import com.galvemex.health.component.HealthDeviceRequestSize
import com.galvemex.mobilesdk.common.SMError

/**
 * Default arguments on the interface method apply to every implementation, so changing them
 * changes every caller that omits them.
 */
interface HealthAnalyticsProvider {

    /**
     * Sends the collected activity data to the analytics logger.
     *
     * @param payloadSize Specifies the number of activity sub-intervals to be sent in one payload (one request).
     * @param requestSize Specifies the number of activity intervals to be fetched in one request from the connected HI.
     * @param error Invoked in case of an error.
     */
    fun logDataToAnalyticsLogger(
        payloadSize: Int = PayloadSize.DEFAULT.value,
        requestSize: Int = RequestSize.DEFAULT.value,
        error: (SMError?) -> Unit
    )

    /**
     * DEFAULT reads the companion constant, so changing PAYLOAD_SIZE_DEFAULT also moves this
     * entry; there is no MAX entry for payloads.
     */
    enum class PayloadSize(val value: Int) {
        /**
         * Specifies the default number of activity sub-intervals for one network request.
         */
        @SuppressWarnings("MagicNumber")
        DEFAULT(PAYLOAD_SIZE_DEFAULT),

        /**
         * Specifies the minimum number of activity sub-intervals for one network request.
         */
        MIN(1)
    }

    /**
     * MIN and MAX come from HealthDeviceRequestSize.allowedRange, so they follow that range and
     * are only cut to Int here.
     */
    enum class RequestSize(val value: Int) {

        /**
         * Specifies default number of activity intervals to be fetched from the hearing instrument in one request.
         */
        @SuppressWarnings("MagicNumber")
        DEFAULT(25),

        /**
         * Minimum number of activity intervals allowed to be fetched from the hearing instrument in one request.
         */
        MIN(HealthDeviceRequestSize.allowedRange.start.toInt()),

        /**
         * Maximum number of activity intervals allowed to be fetched from the hearing instrument in one request.
         */
        MAX(HealthDeviceRequestSize.allowedRange.endInclusive.toInt())
    }

    /**
     * Kept as a const so it can be used in annotations and in the PayloadSize entry.
     */
    companion object {
        /**
         * The default number of activity sub-intervals for one network request.
         */
        const val PAYLOAD_SIZE_DEFAULT: Int = 100
    }
}
