/*
 * Forwards analytics logging requests to the health component API and maps the component's error
 * type into the SDK's error type.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.health.HealthAnalyticsProvider

/**
 * Delegation of health analytics calls to comp API
 */
@OptIn(InternalGalvemexAPI::class)
internal class HealthAnalyticsProviderImpl(private val analytics: HealthCompAnalytics) :
    HealthAnalyticsProvider {

    override fun logDataToAnalyticsLogger(
        payloadSize: Int, requestSize: Int, error: (SMError?) -> Unit
    ) {
        // The component's HealthError is converted with toSMError, while a null result, meaning no
        // error, stays null for the caller.
        analytics.logDataToAnalyticsLogger(payloadSize, requestSize) { analyticsError ->
            error.invoke(analyticsError?.toSMError())
        }
    }
}
