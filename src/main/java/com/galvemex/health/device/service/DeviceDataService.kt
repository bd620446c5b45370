package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.BasalMetabolicRate
import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.FittingId
import com.galvemex.communicationtypes.generated.PhoneEarSide
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.health.MetricType
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.exception.DeviceCommunicationException
import kotlinx.coroutines.flow.Flow
import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.RollingLogStatus
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.health.cache.FetchGroup
import com.galvemex.health.cache.SeqNumbersReadResponse
import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.component.service.sync.toBootCycleState
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.extensions.toSeqNumbers
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.internal.HealthFeatureGroup

/**
 * The service to read aggregated or live values from the device.
 *
 * It can be used to read a simple live value (BatteryLevel), an aggregated live value (BatteryLevel,
 * EdrVersion, ...) or a stateful live value (StepCount, Bmr, HeartRate ...) which wraps in addition to the value
 * a DeviceState.
 */
internal interface DeviceDataService {

    /**
     * Access to the associated health device that corresponds to this service.
     */
    val hcHealthDevice: HCHealthDevice

    /**
     * The service to read the device usage durations.
     */
    val usagePeriodsService: UsagePeriodsService

    /**
     * The service to read or clear the device heart rate intervals.
     */
    val heartRateLoggingService: HeartRateLoggingService

    /**
     * The service to read or trigger the single intervals or the device interval log.
     */
    val intervalLoggingService: IntervalLoggingService

    /**
     * The service to read the device charging periods time table and sequence numbers.
     */
    val chargingPeriodsService: ChargingPeriodsService

    /**
     * Reads the device's current *Battery Charging State* status.
     * A detected change in charging state is also logged as a UF interval if the feature of
     * recording charging periods to the device log is enabled.
     * @throws DeviceCommunicationException in case of problems reading the device data
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readBatteryChargingState(): ChargingState

    /**
     * Flow of charging state which emits changes in device's *Battery Charging State*.
     * On subscription, the device state is read once and emitted first, following values are pushed from the device.
     * The flow continues to be active as long as the device is connected and ends as soon as the device is disconnected.
     * @throws DeviceCommunicationException in case of problems reading the device data.
     */
    val batteryChargingStateFlow: Flow<ChargingState>

    /**
     * Read the device start time.
     * @throws DeviceCommunicationException in case of problems reading the device data
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readDeviceStartTime(): TimeInSeconds

    /**
     * Reads the basal metabolic rate from the device in kilocalories per day.
     * @throws DeviceCommunicationException in case of problems reading the device data
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readBMR(): BasalMetabolicRate

    /**
     * Writes the basal metabolic rate to the device.
     * @param bmr The BMR in kilocalories per day
     * @throws DeviceCommunicationException in case of problems writing the device data
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun writeBMR(bmr: Int)

    /**
     * Writes the HR thresholds to the device
     * @param moderate The moderate HR threshold
     * @param vigorous The vigorous HR threshold
     * @throws DeviceCommunicationException in case of problems writing the device data
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun writeHRThreshold(moderate: Int, vigorous: Int)

    /**
     * Reads the device with earside phone is located.
     * @throws DeviceCommunicationException in case of problems reading the device data
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readPhoneEarSide(): PhoneEarSide

    /**
     * Read the fitting ID from the device.
     * @throws DeviceCommunicationException in case of problems reading the device data
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readFittingId(): FittingId

    /**
     * Instruct the device to reboot.
     * Depending on the platform the foreground connection to the device might break down.
     * @throws DeviceCommunicationException in case of problems writing the device data
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun reboot()

    /**
     * Read the currently used boot cycle id from the device.
     * @throws DeviceCommunicationException in case of problems reading the device data
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readCurrentBootCycleId(): BootCycleId

    /**
     * Read the list of [types] live values from the device.
     */
    @Throws(DeviceCommunicationException::class, IllegalArgumentException::class)
    suspend fun readAmbientPlusStreamingTimeLiveValue(types: List<MetricType>): List<StatefulDeviceLiveValue>

    /**
     * Read a live value of the given type.
     * @param type The live value type to be read
     * @throws DeviceCommunicationException in case of problems reading the device data
     */
    @Throws(DeviceCommunicationException::class, IllegalArgumentException::class)
    suspend fun readLiveValue(type: MetricType): StatefulDeviceLiveValue

    /**
     * Read multiple live values of the given types from the device.
     * <p>
     * In contrast to reading each live value individually, this method ensures that the requested live values blocks
     * reading from the device are handled together.
     * <p>
     * The result contains a map of each metric type to the live value and separate list of errors.
     * @param typesList The live values to be read
     * @throws DeviceCommunicationException in case of problems reading the device data
     */
    @Throws(DeviceCommunicationException::class, IllegalArgumentException::class)
    suspend fun readLiveValues(typesList: List<MetricType>): LiveValuesResult
}

/**
 * Get device boot cycle state.
 *
 * Gets the boot cycle id, device start time and charging state.
 *
 * @return device boot cycle id interpreted with device start time.
 */
internal suspend fun DeviceDataService.readCurrentBootCycleState(): ExtBootCycleState {
    // The three reads run one after another in this order, each suspending until it completes; the
    // first failure aborts the rest and no partial state is returned.
    return toBootCycleState(readCurrentBootCycleId(), readDeviceStartTime(), readBatteryChargingState())
}

/**
 * Provides [Meta Data][SeqNumbers] for all measurement groups supported by the bound device.
 *
 * For every supported feature group the result contains its features together with the
 * sequential numbers read from the matching device service.
 */
internal suspend fun DeviceDataService.readSeqNumbers(featuresHandler: SupportedFeaturesHandler): SeqNumbersReadResponse {
    // One FetchGroup per supported group, in the order the handler returns them; no supported
    // groups yields an empty response. Sequence numbers are read per group sequentially, so a
    // failing read aborts the whole response.
    return featuresHandler.getSupportedFeatures(hcHealthDevice.serialNumber)
        .map { FetchGroup(it.group, it.features.toList(), getSeqNumbers(it.group)) }
        .let { SeqNumbersReadResponse(it) }
}

/**
 * The when is exhaustive over HealthFeatureGroup, so adding a group fails compilation here until
 * its service is mapped.
 */
private suspend fun DeviceDataService.getSeqNumbers(featureGroup: HealthFeatureGroup): SeqNumbers {
    // Each branch converts that service's own status type into the common SeqNumbers shape.
    return when (featureGroup) {
        HealthFeatureGroup.CHARGING_PERIODS -> chargingPeriodsService.readSeqNumbers().toSeqNumbers()
        HealthFeatureGroup.USAGE_PERIODS -> usagePeriodsService.readSeqNumbers().toSeqNumbers()
        HealthFeatureGroup.INTERVAL_LOGGING -> intervalLoggingService.readSeqNumbers().toSeqNumbers()
        HealthFeatureGroup.HR_LOGGING -> heartRateLoggingService.readSeqNumbers().toSeqNumbers()
    }
}
