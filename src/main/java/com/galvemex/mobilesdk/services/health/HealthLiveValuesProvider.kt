package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import java.util.Date
import java.util.UUID

/**
 * Results are keyed per device, so one device can fail while another succeeds.
 */
interface HealthLiveValuesProvider {
    /**
     * Provides a set of [HealthLiveValuesMetric] supported by connected HD.
     */
    val devicesSupportedMetrics: Observable<Map<PairedDevice, Set<HealthLiveValuesMetric>>>

    /**
     * Same as [devicesSupportedMetrics], but provides set of metrics supported by the **latest sync**.
     */
    val devicesSupportedMetricsInLatestVersion:
            Observable<Map<PairedDevice, Set<HealthLiveValuesMetric>>>

    /**
     * Returns single value status event for the requested metric.
     *
     * @param metric The metric to be observed.
     * @param startDate The start date to be measured from; may be null.
     * @param mode The grouping mode of the health data for the metric.
     * @param event The health value event to be monitored.
     */
    fun <T : HealthValue> getLiveValue(
        metric: HealthLiveValuesMetric,
        startDate: Date? = null,
        mode: HealthDataGroupingMode = HealthDataGroupingMode.GROUPED,
        event: (Map<DeviceInfo, AsyncResult<T, SMError>>) -> Unit
    ): Result<Unit, SMError>

    /**
     * Provides subscription to a live values of the requested metric.
     *
     * @param metric The metric to be observed.
     * @param startDate The start date of the data relevant for the measurement; may be null.
     * @param readIntervals The number of read intervals.
     * @param mode The grouping mode of the health data.
     * @param event The live value event to be monitored.
     */
    fun <T : HealthValue> startObservingLiveValue(
        metric: HealthLiveValuesMetric,
        startDate: Date? = null,
        readIntervals: Int,
        mode: HealthDataGroupingMode = HealthDataGroupingMode.GROUPED,
        event: (LiveValueEvent<T>) -> Unit
    ): Result<UUID, SMError>

    /**
     * Stops live value monitoring.
     *
     * @param id The ID of the live value monitoring, as returned by the startObservingLiveValue() call.
     */
    fun stopObservingLiveValue(id: UUID)
}
