/*
 * Serves reads from two sources: storage-backed calls pass straight to DataStorage, and health log
 * metadata comes from HealthLogCacheStateManager. Device-backed calls look up each device's
 * service by serial number in DeviceManager and check live metric support through
 * SupportedFeaturesHandler where a live metric is involved. They handle errors per device, so one
 * failing device does not hide the others' results. A live reading taken while the device reports
 * it is charging becomes a DeviceInCharger failure instead of a value.
 */
package com.galvemex.health.data.reader

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.dto.toDomain
import com.galvemex.health.device.model.BootCycleState
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.device.model.ambientTimeOrNull
import com.galvemex.health.device.model.streamingTimeOrNull
import com.galvemex.health.device.toBatteryChargingState
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.exception.toFailureResult
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.logger.logE
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.device.isCharging
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

private const val TAG = "DataReaderImpl"

@SuppressLint("VisibleForTests")
internal class DataReaderImpl(
    private val dataStorage: DataStorage,
    internal val deviceManager: DeviceManager,
    private val healthLogCacheStateManager: HealthLogCacheStateManager,
    internal val featuresHandler: SupportedFeaturesHandler,
) : DataReader {

    /**
     * Storage-only read; no device is contacted.
     */
    override suspend fun <T : HealthValue<T>> getHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> =
        dataStorage.getHealthLog(request)

    /**
     * Reads devices one at a time, and a device enters the map only if both its boot cycle id read
     * and its start time read succeed. Any exception from either read is logged and the device is
     * skipped, so three devices with the second failing yield entries for the first and third
     * only.
     */
    override suspend fun getBootCycleStateData(
        devices: List<DeviceInfo>,
    ): Map<DeviceInfo, BootCycleState> {
        val bootCycleData = mutableMapOf<DeviceInfo, BootCycleState>()
        for (deviceInfo in devices) {
            // This call is outside the try, so a failure to look up the service propagates instead
            // of skipping the device.
            val deviceService = deviceManager.getDeviceService(deviceInfo.serialNumber)
            try {
                val currentBootCycleId = deviceService.readCurrentBootCycleId()
                val bootCycleStartTime = deviceService.readDeviceStartTime()

                bootCycleData[deviceInfo] = BootCycleState(
                    bootCycleId = currentBootCycleId.bootCycleId,
                    timeSinceBoot = bootCycleStartTime.timeInSeconds,
                )
            } catch (_: Exception) {
                logE(
                    tag = "DataReaderImpl",
                    text = "Live value service data read failed for: ${deviceInfo.serialNumber}",
                )
                continue
            }
        }
        return bootCycleData
    }

    /**
     * Lists the metric types for one combined ambient/streaming read: the requested type comes
     * first, then its counterpart only if the device supports it live. For example,
     * AMBIENT_TIME_STATISTICS on a device that also supports STREAMING_TIME gives
     * [AMBIENT_TIME_STATISTICS, STREAMING_TIME], and otherwise just [AMBIENT_TIME_STATISTICS].
     * Other types throw IllegalArgumentException, and getLiveValue calls this only for these two.
     */
    @VisibleForTesting
    internal fun resolveAmbientAndStreamingTimeSupportedTypes(
        metricType: MetricType,
        device: String,
    ): List<MetricType> = buildList {
        add(metricType)
        val metricTypeToVerify = when (metricType) {
            MetricType.AMBIENT_TIME_STATISTICS -> MetricType.STREAMING_TIME
            MetricType.STREAMING_TIME -> MetricType.AMBIENT_TIME_STATISTICS
            else -> throw IllegalArgumentException()
        }

        if (featuresHandler.isLiveMetricSupportedByDevice(metricTypeToVerify, device)) {
            add(metricTypeToVerify)
        }
    }

    /**
     * Reads all devices concurrently, one async each, and waits for all of them before building
     * the map. Only IllegalArgumentException and DeviceCommunicationException become per-device
     * failures; any other exception cancels the remaining reads and propagates. A device listed
     * twice yields one entry, with the later pair winning in toMap.
     */
    override suspend fun <T : HealthValue<T>> getLiveValue(
        devices: List<DeviceInfo>,
        request: HealthLiveDataRequest,
    ): Map<DeviceInfo, Result<LiveValue<T>>> = coroutineScope {
        if (devices.isEmpty()) {
            return@coroutineScope emptyMap()
        }

        devices.map { deviceInfo ->
            async {
                // Unsupported metrics are answered without looking up or contacting the device.
                if (!featuresHandler.isLiveMetricSupportedByDevice(request.type, deviceInfo.serialNumber)) {
                    return@async deviceInfo to Result.Failure(
                        HealthError.InvalidRequest(
                            HealthError.InvalidRequestReason.Unsupported,
                        ),
                    )
                }

                val deviceService = deviceManager.getDeviceService(deviceInfo.serialNumber)
                deviceInfo to try {
                    when (request.type) {
                        // Both times come from a single device call. The cast to T is unchecked
                        // because T is erased, so it relies on the caller's T matching
                        // request.type.
                        MetricType.AMBIENT_TIME_STATISTICS, MetricType.STREAMING_TIME -> {
                            val relevantTypes = resolveAmbientAndStreamingTimeSupportedTypes(
                                request.type,
                                deviceInfo.serialNumber,
                            )
                            val liveValues = deviceService.readAmbientPlusStreamingTimeLiveValue(relevantTypes)
                            @Suppress("UNCHECKED_CAST")
                            processLiveAmbientAndStreamingTime(liveValues) as Result<LiveValue<T>>
                        }

                        else -> processDeviceLiveValue(deviceService.readLiveValue(request.type))
                    }
                } catch (e: IllegalArgumentException) {
                    // Covers IllegalArgumentException from reading or processing, including an
                    // empty ambient/streaming reply.
                    Result.Failure(
                        HealthError.InvalidArgument(
                            HealthError.InvalidArgumentReason.IncorrectHealthValue,
                        ),
                    )
                } catch (e: DeviceCommunicationException) {
                    e.toFailureResult()
                }
            }
        }.awaitAll().toMap()
    }

    /**
     * Checks the charging state before the value, so a device on charger yields DeviceInCharger
     * whatever it measured. The when is an expression without an else branch, so it must cover
     * every DeviceLiveValue subtype, and a new subtype needs its own branch here. The result is
     * cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    @VisibleForTesting
    internal fun <T : HealthValue<T>> processDeviceLiveValue(liveValueResponse: StatefulDeviceLiveValue): Result<LiveValue<T>> =
        if (liveValueResponse.samChargingState.toBatteryChargingState().isCharging.not()) {
            val value = when (val deviceLiveValue = liveValueResponse.deviceLiveValue) {
                is DeviceLiveValue.UsageTime -> deviceLiveValue.toDomain()
                is DeviceLiveValue.StepCount -> deviceLiveValue.toDomain()
                is DeviceLiveValue.HeartRate -> deviceLiveValue.toDomain()
                is DeviceLiveValue.EnergyResult -> deviceLiveValue.toDomain()
                is DeviceLiveValue.DistanceResult -> deviceLiveValue.toDomain()
                is DeviceLiveValue.ActivityTime -> deviceLiveValue.toDomain()
                is DeviceLiveValue.AmbientTime -> deviceLiveValue.toDomain()
                is DeviceLiveValue.StreamingTime -> deviceLiveValue.toDomain()
            } as T
            Result.Success(LiveValue(value = value))
        } else {
            Result.Failure(
                HealthError.LiveValueFailure(
                    reason = HealthError.LiveValueFailureReason.DeviceInCharger,
                ),
            )
        }

    /**
     * Combines a multi-value reply into one AmbientAndStreamingTime. Only the first element's
     * charging state decides between success and DeviceInCharger. Each half is nullable on its
     * own, so the result can carry just one of the two times.
     */
    @VisibleForTesting
    internal fun processLiveAmbientAndStreamingTime(
        response: List<StatefulDeviceLiveValue>,
    ): Result<LiveValue<AmbientAndStreamingTime>> {
        // An empty reply throws IllegalArgumentException, which getLiveValue reports as
        // InvalidArgument.
        if (response.isEmpty()) throw IllegalArgumentException()

        return if (response.first().samChargingState.toBatteryChargingState().isCharging.not()) {
            val ambientTime = response.ambientTimeOrNull()?.toDomain()
            val streamingTime = response.streamingTimeOrNull()?.toDomain()
            Result.Success(
                result = LiveValue(
                    value = AmbientAndStreamingTime(ambientTime, streamingTime),
                ),
            )
        } else {
            Result.Failure(
                HealthError.LiveValueFailure(
                    reason = HealthError.LiveValueFailureReason.DeviceInCharger,
                ),
            )
        }
    }

    /**
     * Builds one flow per device and merges them, so pairs from different devices interleave as
     * they are emitted, and the merged flow ends only when every device flow ends. Unsupported
     * devices emit a single Unsupported failure and complete. Services are looked up for all
     * devices when this runs, before collection.
     */
    override fun getLiveHeartRateFlow(
        devices: List<DeviceInfo>,
    ): Flow<Pair<DeviceInfo, Result<LiveValueInternal<HeartRate>>>> =
        devices.map { deviceInfo ->
            val deviceService = deviceManager.getDeviceService(deviceInfo.serialNumber)
            if (featuresHandler.isLiveMetricSupportedByDevice(MetricType.HEART_RATE, deviceInfo.serialNumber)) {
                deviceService.heartRateLoggingService.getSAMHeartRateFlow().map {
                    deviceInfo to Result.Success(
                        LiveValueInternal(
                            value = it.toDomain(),
                            serviceData = null,
                        ),
                    )
                }
            } else {
                flowOf(
                    deviceInfo to Result.Failure<LiveValueInternal<HeartRate>>(
                        HealthError.InvalidRequest(
                            HealthError.InvalidRequestReason.Unsupported,
                        ),
                    ),
                )
            }
        }.merge()

    override fun getBatteryChargingStateFlow(
        devices: List<DeviceInfo>,
    ): Flow<Pair<DeviceInfo, HCBatteryChargingState>> =
        devices.map { deviceInfo ->
            val deviceService = deviceManager.getDeviceService(deviceInfo.serialNumber)
            // No support check is made here; each device's charging state updates are tagged with
            // its DeviceInfo and merged.
            deviceService.batteryChargingStateFlow.map {
                deviceInfo to it.toBatteryChargingState()
            }
        }.merge()

    /**
     * Reads devices one at a time. A DeviceCommunicationException becomes that device's failure,
     * any other exception aborts the whole call, and a repeated device overwrites its earlier
     * result.
     */
    override suspend fun getBatteryChargingState(
        devices: List<DeviceInfo>,
    ): Map<DeviceInfo, Result<HCBatteryChargingState>> {
        val chargingStates = mutableMapOf<DeviceInfo, Result<HCBatteryChargingState>>()
        devices.map { deviceInfo ->
            val deviceService = deviceManager.getDeviceService(deviceInfo.serialNumber)

            chargingStates[deviceInfo] = try {
                Result.Success(deviceService.readBatteryChargingState().toBatteryChargingState())
            } catch (ex: DeviceCommunicationException) {
                ex.toFailureResult()
            }
        }
        return chargingStates
    }

    /**
     * This read and the following reads up to getSyncEnabledStatesWithin delegate to DataStorage
     * unchanged.
     */
    override suspend fun getPhoneEarDevices(): List<DeviceInfo> =
        dataStorage.getPhoneEarDevices()

    override fun getLastKnownBootCycle(ofDevice: String): BootCycle? =
        dataStorage.getLastKnownBootCycle(ofDevice)

    override suspend fun getLastKnownBootCycle(
        ofDevices: List<String>,
    ): Map<String, BootCycle> =
        dataStorage.getLastKnownBootCycle(ofDevices)

    override fun getBootCycle(id: Long): BootCycle? =
        dataStorage.getBootCycle(id)

    override fun getBootCycles(ids: List<Long>) =
        dataStorage.getBootCycles(ids)

    override fun getAllProfileHistory(): List<DatedHealthProfile> =
        dataStorage.getAllProfileHistory()

    override fun getCurrentHealthProfile(): DatedHealthProfile? =
        dataStorage.getCurrentHealthProfile()

    override suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile? =
        dataStorage.getCurrentHealthProfileSuspend()

    override fun getHealthProfileOn(instant: Instant): DatedHealthProfile? =
        dataStorage.getHealthProfileOn(instant)

    override suspend fun getHealthProfilesWithin(interval: Interval) =
        dataStorage.getHealthProfilesWithin(interval)

    override suspend fun isNotNullHealthProfileAvailable(): Boolean =
        dataStorage.isNotNullHealthProfileAvailable()

    override suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState> =
        dataStorage.getSyncEnabledStatesWithin(interval)

    /**
     * Answered by the cache state manager rather than by storage; DataWriterImpl.saveHealthLog
     * adds cache states through addHealthLogCacheState on the same manager type.
     */
    override suspend fun getHealthLogMetadata(
        type: MetricType,
        interval: Interval,
    ): HealthLogMetadata =
        healthLogCacheStateManager.checkHealthLogCacheState(type, interval)

    override suspend fun isLegacyHealthRecordsCleared(): Boolean =
        dataStorage.isLegacyHealthRecordsCleared()
}
