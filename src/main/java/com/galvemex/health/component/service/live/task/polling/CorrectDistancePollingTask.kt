/*
 * Polls distance and, for selected devices, replaces the polled value with one derived from step
 * count. Each poll makes two calls to the same metric service, one for step count and one for
 * distance, over the same start and frequency. Distance failures pass through as they are. A
 * device keeps its original distance when it has no step-count entry, when its step-count call
 * failed, or when its serial number is not listed. Otherwise DistanceCorrector combines the step
 * count with the original distance.
 */
package com.galvemex.health.component.service.live.task.polling

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.StepCount

internal class CorrectDistancePollingTask(
    deviceManager: DeviceManager,
    coordinator: DataCoordinator,
    metricService: IMetricService<*>,
    request: HealthLiveDataRequest,
    private val serialNumbersToCorrectDistance: List<String>,
    private val distanceCorrector: DistanceCorrector = DistanceCorrector(coordinator),
) : PollingTask<Distance>(
    deviceManager,
    coordinator,
    metricService,
    request,
) {

    override suspend fun getLiveValue(): Map<DeviceInfo, Result<LiveValue<Distance>>> {
        // The step-count poll comes first and is awaited before the distance poll starts, so the
        // two readings are taken one after the other, not at once.
        val stepCountResults: Map<DeviceInfo, Result<LiveValue<StepCount>>> =
            metricService.getLiveValue(devices, request.toStepCountRequest())
        val originalDistanceResults: Map<DeviceInfo, Result<LiveValue<Distance>>> =
            metricService.getLiveValue(devices, request)

        // The result is keyed by the distance results, so a device that returns only a step count
        // does not appear in the output.
        return originalDistanceResults.mapValues { (device, valueResult) ->
            when (valueResult) {
                is Result.Failure -> valueResult
                is Result.Success -> {
                    val stepCountResult = stepCountResults[device]
                    // Distance is recomputed from the step count only for the listed serial numbers.
                    if (stepCountResult != null && device.serialNumber in serialNumbersToCorrectDistance) {
                        // If the step-count result is a failure, extractValueOrNull returns null
                        // and the elvis falls back to the original distance success.
                        stepCountResult.extractValueOrNull()?.let { stepCount ->
                            val correctedValue = distanceCorrector.correct(
                                stepCount,
                                valueResult.result.value
                            )
                            Result.Success(LiveValue(correctedValue))
                        } ?: valueResult
                    } else {
                        valueResult
                    }
                }
            }
        }
    }

    /**
     * Copies only the combined flag, the frequency and the start from the distance request onto a
     * new STEP_COUNT request.
     */
    private fun HealthLiveDataRequest.toStepCountRequest(): HealthLiveDataRequest =
        HealthLiveDataRequest.Builder(MetricType.STEP_COUNT)
            .setIsCombined(isCombined)
            .setFrequency(frequency)
            .setFrom(from)
            .build()

    /**
     * Unwraps a success down to its health value, and returns null for a failure.
     */
    private fun <T : HealthValue<T>> Result<LiveValue<T>>.extractValueOrNull(): T? =
        successOrNull?.result?.value
}
