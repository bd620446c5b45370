/*
 * Writes health data to local storage and to devices. Profile, log, heart rate and legacy record
 * calls delegate to DataStorage, and saveHealthLog also records a health log cache state for the
 * requested source, metric and interval. Device work resolves each service by serial number
 * through DeviceManager. Live heart rate toggles return a Result per device, and the BMR derived
 * from the profile is written only to devices supporting the Energy log metric. Reboots run in
 * parallel and only when no device is disconnected.
 */
package com.galvemex.health.data.writer

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.common.toCompResult
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logW
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.profile.bmr
import com.galvemex.health.storage.ClearLegacyHealthRecordsResult
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.orZero
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope

private const val TAG = "DataWriterImpl"

internal class DataWriterImpl(
    private val dataStorage: DataStorage,
    private val deviceManager: DeviceManager,
    private val healthLogCacheStateManager: HealthLogCacheStateManager,
    private val featuresHandler: SupportedFeaturesHandler,
) : DataWriter {
    /**
     * Re-read from DeviceManager on every access, so rebootDevices sees the manager's current set
     * of services.
     */
    private val deviceServices: Map<DeviceInfo, DeviceDataService>
        get() = deviceManager.deviceServices

    override suspend fun saveHealthProfile(profile: HealthProfile?) {
        dataStorage.saveHealthProfile(profile)
    }

    override suspend fun overwriteHealthProfileHistory(history: Map<Instant, HealthProfile>) {
        dataStorage.overwriteHealthProfileHistory(history)
    }

    override suspend fun deleteProfileHistory(preserveCurrentProfile: Boolean) {
        dataStorage.deleteProfileHistory(preserveCurrentProfile)
    }

    /**
     * Each device's start call result is converted with toCompResult, and the map keeps one entry
     * per device in input order.
     */
    override fun enableLiveHeartRateMeasurements(timeout: Int, devices: List<DeviceInfo>): Map<DeviceInfo, Result<Unit>> =
        devices.associateWith { device ->
            deviceManager.getDeviceService(device.serialNumber).heartRateLoggingService
                .startHeartRateLiveValueProducing(timeout).toCompResult()
        }

    override fun disableLiveHeartRateMeasurements(devices: List<DeviceInfo>): Map<DeviceInfo, Result<Unit>> =
        devices.associateWith { device ->
            deviceManager.getDeviceService(device.serialNumber).heartRateLoggingService
                .stopHeartRateLiveValueProducing().toCompResult()
        }

    override suspend fun <T : HealthValue<T>> saveHealthLog(
        source: Source,
        interval: Interval,
        metricType: MetricType,
        deviceLogs: Map<DeviceInfo, HealthLog<T>>,
    ) {
        deviceLogs.forEach { (device, log) ->
            // Each device is stored before its log.
            dataStorage.saveDevice(device)
            dataStorage.saveHealthLog(log)
        }

        // Cache states are recorded even when no logs came back. For example, logs for devices A
        // and B give two entries, A and B, while an empty map gives a single entry under the
        // serial UNKNOWN.
        if (deviceLogs.isEmpty()) {
            healthLogCacheStateManager.addHealthLogCacheState(
                HealthLogCacheState.create("UNKNOWN", source, metricType, interval)
            )
        } else {
            deviceLogs.forEach { (device, _) ->
                healthLogCacheStateManager.addHealthLogCacheState(
                    HealthLogCacheState.create(device.serialNumber, source, metricType, interval),
                )
            }
        }
    }

    override suspend fun deleteHealthLogs() {
        dataStorage.clearHealthLogs()
    }

    override suspend fun saveLiveHeartRate(deviceHeartRateMap: Map<DeviceInfo, HeartRate>) {
        dataStorage.saveLiveHeartRate(deviceHeartRateMap)
    }

    override suspend fun writeHealthPropertiesToDevices(
        healthProfile: HealthProfile?,
        devices: List<String>,
        forceUpdate: Boolean,
    ) {
        // Writes to all devices concurrently. writeHealthProperties catches
        // DeviceCommunicationException, so one device's communication failure does not cancel the
        // others, while any other exception cancels the scope.
        coroutineScope {
            devices
                .map { device ->
                    async { writeHealthProperties(device, healthProfile, forceUpdate) }
                }
                .awaitAll()
        }
    }

    private suspend fun writeHealthProperties(serialNumber: String, healthProfile: HealthProfile?, forceUpdate: Boolean) {
        // orZero is applied to the nullable BMR, including when the profile itself is null.
        val bmr = healthProfile?.bmr().orZero()

        // Devices without the Energy log metric are skipped with a warning and never contacted.
        if (!featuresHandler.isLogMetricSupportedByDevice(MetricType.ENERGY, serialNumber)) {
            logW(
                "DataWriterImpl",
                "BMR = $bmr update failure. Device: $serialNumber doesn't support Energy health feature"
            )
            return
        }

        val deviceService = deviceManager.getDeviceService(serialNumber)

        try {
            // Always update regardless if the new value is equal to previous
            if (forceUpdate) {
                deviceService.writeBMR(bmr)
                logD("DataWriterImpl", "BMR = $bmr force update success. Device: $serialNumber")
                return
            }

            // Reads the device's stored BMR and writes only when it differs. For example, a
            // profile BMR of 1650 against a device value of 1650 means no write, while a device
            // value of 1600 means a write.
            val previousBMR = deviceService.readBMR().basalMetabolicRate
            // Do not write the value if the new one is equal to previous
            if (previousBMR == bmr) {
                logD(
                    "DataWriterImpl",
                    "BMR = $bmr no need to update, device BMR = $previousBMR. Device: $serialNumber"
                )
                return
            }

            deviceService.writeBMR(bmr)
            logD("DataWriterImpl", "BMR = $bmr update success, device BMR = $previousBMR. Device: $serialNumber")
        } catch (exception: DeviceCommunicationException) {
            // Communication failures are only logged at debug level, so the caller is not told
            // that the write failed.
            logD(
                "DataWriterImpl",
                "BMR = $bmr update failure. Device: $serialNumber. " + "Reason: ${exception.healthError}"
            )
        }
    }

    override suspend fun clearAllData() {
        dataStorage.clearAllData()
    }

    override suspend fun clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult {
        return dataStorage.clearLegacyHealthRecords()
    }

    override suspend fun setLegacyHealthRecordsCleared() {
        dataStorage.setLegacyHealthRecordsCleared()
    }

    override suspend fun isLegacyHealthRecordsCleared(): Boolean = dataStorage.isLegacyHealthRecordsCleared()

    override suspend fun rebootDevices(): HealthError? {
        val disconnectedDevices = deviceManager.getDisconnectedDevices()
        if (disconnectedDevices.isNotEmpty()) {
            // Note: can only be called when all devices are connected
            return HealthError.CommunicationFailure(HealthError.CommunicationFailureReason.NotConnected)
        }
        // supervisorScope keeps one failing reboot from cancelling the others. awaitAll rethrows
        // the first failure, which is caught here, and the scope still waits for the remaining
        // reboots before returning. Exceptions other than DeviceCommunicationException propagate
        // to the caller.
        return supervisorScope {
            var error: HealthError? = null
            try {
                deviceServices
                    .map { deviceService ->
                        async {
                            deviceService.value.reboot()
                        }
                    }
                    .awaitAll()
            } catch (e: DeviceCommunicationException) {
                error = e.healthError
            }
            error
        }
    }
}
