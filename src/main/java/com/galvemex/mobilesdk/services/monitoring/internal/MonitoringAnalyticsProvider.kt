/*
 * Bridges a callback-style analytics request to a suspending monitoring service. The public method
 * launches a coroutine in the injected scope, the private suspend overload checks the payload size
 * and calls the service, and a Throwable extension turns an error into a Failure and its absence
 * into a Success. The callback runs on whatever dispatcher the scope uses.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceAnalyticsProvider
import com.galvemex.mobilesdk.services.common.internal.extensions.toSMError
import com.galvemex.nativemonitoring.services.analytics.AnalyticsService
import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.AnalyticsPayloadSize
import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.AnalyticsReadoutRequestSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MonitoringAnalyticsProvider(
    private val monitoringAnalyticsService: AnalyticsService,
    private val coroutineScope: CoroutineScope,
) : DeviceAnalyticsProvider {
    /**
     * The call returns at once; result is invoked later from the launched coroutine, unless the
     * scope is already cancelled.
     */
    override fun logDataToAnalyticsLogger(payloadSize: Int, result: (AsyncResult<Unit, SMError>) -> Unit) {
        coroutineScope.launch {
            result(logDataToAnalyticsLogger(payloadSize))
        }
    }

    private suspend fun logDataToAnalyticsLogger(payloadSize: Int): AsyncResult<Unit, SMError> {
        // Only an invalid payload size is turned into a failure here; errors of the service call come back in its Result
        val analyticPayloadSize = runCatching { AnalyticsPayloadSize(payloadSize) }
            .getOrElse { return it.toAsyncResult() }
        val requestSize = AnalyticsReadoutRequestSize()
        val analyticsResult = monitoringAnalyticsService.logDataToAnalyticsLogger(analyticPayloadSize, requestSize)
        // A successful Result gives null here, which maps to Success(Unit); any value the service
        // returned is ignored.
        return analyticsResult.exceptionOrNull().toAsyncResult()
    }

    private fun Throwable?.toAsyncResult(): AsyncResult<Unit, SMError> {
        return if (this != null) {
            AsyncResult.Failure(toSMError())
        } else {
            AsyncResult.Success(Unit)
        }
    }
}
