/*
 * Reads and writes device values through the device's SAM access. Each single-object read builds a
 * request with the read-request creator and runs it in the background. It rethrows a failure
 * through getOrThrow and casts the singular object's content to the expected type. Writes are
 * built by the write-request creator. Live values are read in one high-priority batch and split by
 * device object id in the private extract helpers. The four sub-services are created once per
 * instance and share this device and the same request creators.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.BasalMetabolicRate
import com.galvemex.communicationtypes.generated.BatteryChargingStateDeviceObject
import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.ChargingStateBox
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.FittingId
import com.galvemex.communicationtypes.generated.LiveActivityTime
import com.galvemex.communicationtypes.generated.LiveAmbientClassification
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveStepCount
import com.galvemex.communicationtypes.generated.LiveStreamingUsage
import com.galvemex.communicationtypes.generated.LiveWalkingDistance
import com.galvemex.communicationtypes.generated.PhoneEarSide
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.health.MetricType
import com.galvemex.health.MetricType.ACTIVITY_LEVEL_TIME
import com.galvemex.health.MetricType.AMBIENT_TIME
import com.galvemex.health.MetricType.AMBIENT_TIME_STATISTICS
import com.galvemex.health.MetricType.DISTANCE
import com.galvemex.health.MetricType.ENERGY
import com.galvemex.health.MetricType.STEP_COUNT
import com.galvemex.health.MetricType.STREAMING_TIME
import com.galvemex.health.MetricType.USAGE_TIME
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.device.samaccess.readObjectInBackground
import com.galvemex.health.device.samaccess.readObjectsHighPriority
import com.galvemex.health.exception.getOrThrow
import com.galvemex.health.extensions.extractChargingState
import com.galvemex.health.extensions.extractContentForId
import com.galvemex.health.extensions.suspendWrite
import com.galvemex.health.extensions.suspendWriteInTransaction
import com.galvemex.health.logger.logD
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val TAG = "DeviceDataServiceImpl"

/**
 * The request creators default to the shared SamReadRequestCreator and SamWriteRequestCreator, so
 * only the device must be supplied; passing other creators changes how every request of this
 * instance and its sub-services is built.
 */
internal class DeviceDataServiceImpl(
    override val hcHealthDevice: HCHealthDevice,
    private val readRequestCreator: SamReadRequestCreator = SamReadRequestCreator,
    private val writeRequestCreator: SamWriteRequestCreator = SamWriteRequestCreator
) : DeviceDataService {

    /**
     * Built eagerly at construction, so every sub-service reads from the same device. Only the
     * heart-rate logging service also receives the write creator; the others get just the read
     * creator.
     */
    override val chargingPeriodsService: ChargingPeriodsService =
        ChargingPeriodsServiceImpl(hcHealthDevice, readRequestCreator)

    override val usagePeriodsService: UsagePeriodsService =
        UsagePeriodsServiceImpl(hcHealthDevice, readRequestCreator)

    override val intervalLoggingService: IntervalLoggingService =
        IntervalLoggingServiceImpl(hcHealthDevice, readRequestCreator)

    override val heartRateLoggingService: HeartRateLoggingService =
        HeartRateLoggingServiceImpl(hcHealthDevice, readRequestCreator, writeRequestCreator)

    /**
     * A failed read is rethrown by getOrThrow. If the device returns anything other than a
     * singular object with BootCycleId content, the call fails with a ClassCastException. The
     * other single-object reads below follow the same pattern.
     */
    override suspend fun readCurrentBootCycleId(): BootCycleId =
        (hcHealthDevice.samAccess
            .readObjectInBackground(readRequestCreator.currentBootCycle())
            .getOrThrow(hcHealthDevice) as SingularDeviceObject)
            .content as BootCycleId

    /**
     * Current Device Time represents the Sensor Time Stamp of the start of current boot cycle.
     */
    override suspend fun readDeviceStartTime(): TimeInSeconds =
        (hcHealthDevice.samAccess.readObjectInBackground(readRequestCreator.currentBootCycleStartTime())
            .getOrThrow(hcHealthDevice) as SingularDeviceObject).content as TimeInSeconds

    /**
     * The content of this object is a ChargingStateBox, so the state is unwrapped one level
     * further than in the other single reads.
     */
    override suspend fun readBatteryChargingState(): ChargingState =
        ((hcHealthDevice.samAccess.readObjectInBackground(readRequestCreator.batteryChargingState())
            .getOrThrow(hcHealthDevice) as SingularDeviceObject).content as ChargingStateBox)
            .chargingState

    override suspend fun readBMR(): BasalMetabolicRate =
        (hcHealthDevice.samAccess.readObjectInBackground(readRequestCreator.basalMetabolicRate())
            .getOrThrow(hcHealthDevice) as SingularDeviceObject).content as BasalMetabolicRate

    override suspend fun writeBMR(bmr: Int) {
        // Written inside a transaction, and the result is unwrapped with getOrThrow, so a failed
        // write surfaces to the caller as an exception instead of a returned failure.
        hcHealthDevice.suspendWriteInTransaction(
            writeRequestCreator.basalMetabolicRate(bmr)
        ).getOrThrow(hcHealthDevice)
    }

    /**
     * Both thresholds go into one request built by the write creator and are sent in a single
     * transactional write.
     */
    override suspend fun writeHRThreshold(moderate: Int, vigorous: Int) {
        hcHealthDevice.suspendWriteInTransaction(
            writeRequestCreator.heartRateThresholds(moderate, vigorous)
        ).getOrThrow(hcHealthDevice)
    }

    override suspend fun readFittingId(): FittingId =
        (hcHealthDevice.samAccess.readObjectInBackground(readRequestCreator.fittingId())
            .getOrThrow(hcHealthDevice) as SingularDeviceObject).content as FittingId

    override suspend fun readPhoneEarSide(): PhoneEarSide =
        (hcHealthDevice.samAccess.readObjectInBackground(readRequestCreator.phoneEarSide())
            .getOrThrow(hcHealthDevice) as SingularDeviceObject).content as PhoneEarSide

    /**
     * Each supported type is delegated to the sub-service that owns it. AMBIENT_TIME and
     * AMBIENT_TIME_STATISTICS are not handled here and fall into the else branch like any other
     * type, even though readLiveValues accepts both.
     */
    override suspend fun readLiveValue(type: MetricType): StatefulDeviceLiveValue =
        when (type) {
            USAGE_TIME -> usagePeriodsService.readLiveUsageTime()
            STEP_COUNT -> intervalLoggingService.readLiveStepCount()
            DISTANCE -> intervalLoggingService.readLiveDistance()
            ENERGY -> intervalLoggingService.readLiveEnergy()
            ACTIVITY_LEVEL_TIME -> intervalLoggingService.readLiveActivityTime()
            STREAMING_TIME -> intervalLoggingService.readLiveStreamingTime()
            else -> throw IllegalArgumentException("The metric type ${type.name} is not supported for live values read")
        }.also {
            // Runs only after a successful read; an exception from a sub-service or the else
            // branch skips this log.
            logD("DeviceDataServiceImpl", "[Live] Metric type ${type.name}, live value read result: $it")
        }

    override suspend fun readAmbientPlusStreamingTimeLiveValue(types: List<MetricType>): List<StatefulDeviceLiveValue> {
        // The list is rejected before any device access if it is empty or holds any type other
        // than AMBIENT_TIME_STATISTICS or STREAMING_TIME. For example, [STREAMING_TIME,
        // STEP_COUNT] throws on STEP_COUNT, so the else branch of the mapping below is never
        // reached.
        if (types.isEmpty()) throw IllegalStateException()
        types.forEach {
            if (it != AMBIENT_TIME_STATISTICS && it != STREAMING_TIME) throw IllegalStateException()
        }

        // The charging-state id is appended to the live-value ids so that one high-priority read
        // returns both. For [STREAMING_TIME] the batch asks for the streaming-usage object plus
        // the charging-state object.
        val deviceObjectIds = readRequestCreator.liveValuesFor(types) + readRequestCreator.batteryChargingState()
        val samResults = hcHealthDevice.samAccess.readObjectsHighPriority(deviceObjectIds)
        // Extracted once from the batch and shared, so every returned live value carries the same
        // charging state.
        val chargingState = samResults.extractChargingState(hcHealthDevice)

        // The output keeps the order and any duplicates of types. For example, [STREAMING_TIME,
        // STREAMING_TIME] gives two values built from the same streaming-usage object.
        val liveValues = types.mapNotNull {
            when (it) {
                STREAMING_TIME -> StatefulDeviceLiveValue(
                    deviceLiveValue = DeviceLiveValue.create(samResults.extractStreamingTime()),
                    samChargingState = chargingState
                )

                AMBIENT_TIME_STATISTICS -> StatefulDeviceLiveValue(
                    deviceLiveValue = DeviceLiveValue.create(samResults.extractAmbientTime()),
                    samChargingState = chargingState
                )

                else -> null
            }
        }

        return liveValues
    }

    override suspend fun readLiveValues(typesList: List<MetricType>): LiveValuesResult {
        // Every type is checked before the device is read, so a single unsupported type fails the
        // whole call with IllegalArgumentException and no read is made.
        typesList.forEach {
            if (!it.isSupportedForLiveValues()) {
                throw IllegalArgumentException("The metric type ${it.name} is not supported for live values read")
            }
        }
        // Only the ids for the requested types are read, in one high-priority batch. Unlike
        // readAmbientPlusStreamingTimeLiveValue, no charging-state object is added.
        val deviceObjectIds = readRequestCreator.liveValuesFor(typesList)
        val samResults = hcHealthDevice.samAccess.readObjectsHighPriority(deviceObjectIds)

        // Each field starts as null and is set only when its type was requested, so unrequested
        // metrics stay null in the result.
        var usageTime: TimeInSeconds? = null
        var stepCount: LiveStepCount? = null
        var walkingDistance: LiveWalkingDistance? = null
        var runningDistance: LiveRunningDistance? = null
        var energy: LiveEnergyExpenditureV2? = null
        var activityTime: LiveActivityTime? = null
        var ambientTime: LiveAmbientClassification? = null
        var streamingTime: LiveStreamingUsage? = null

        // A failed batch read is rethrown only inside the extract helpers. With an empty typesList
        // no extraction runs, and the call returns a result with every field null. A duplicate
        // type simply extracts and assigns the same value again.
        typesList.forEach { metricType ->
            when (metricType) {
                USAGE_TIME -> usageTime = samResults.extractUsageTime()
                STEP_COUNT -> stepCount = samResults.extractStepCount()
                // DISTANCE fills two fields. For example, [STEP_COUNT, DISTANCE] sets stepCount,
                // runningDistance and walkingDistance and leaves the other five fields null.
                DISTANCE -> {
                    runningDistance = samResults.extractRunningDistance()
                    walkingDistance = samResults.extractWalkingDistance()
                }

                ENERGY -> energy = samResults.extractEnergy()
                ACTIVITY_LEVEL_TIME -> activityTime = samResults.extractActivityTime()
                // Both ambient types read the same live ambient-classification object into the
                // same field.
                AMBIENT_TIME_STATISTICS, AMBIENT_TIME -> ambientTime = samResults.extractAmbientTime()
                STREAMING_TIME -> streamingTime = samResults.extractStreamingTime()
                else -> throw IllegalArgumentException()
            }
        }

        return LiveValuesResult(
            samUsageTime = usageTime,
            samStepCount = stepCount,
            samWalkingDistance = walkingDistance,
            samRunningDistance = runningDistance,
            samEnergy = energy,
            samActivityTime = activityTime,
            samAmbientTime = ambientTime,
            samStreamingTime = streamingTime
        )
    }

    /**
     * This is a getter, so each access builds a new flow, and runBlocking blocks the accessing
     * thread until subscribeToObject returns. Each emitted object is cast to
     * BatteryChargingStateDeviceObject, so any other object type ends the flow with a
     * ClassCastException.
     */
    override val batteryChargingStateFlow: Flow<ChargingState> get() = runBlocking {
        hcHealthDevice.samAccess
            .subscribeToObject(DeviceObjectId.BATTERY_CHARGING_STATE)
            .map { it as BatteryChargingStateDeviceObject }
            .map { batteryChargingStateDeviceObject ->
                val chargingState = batteryChargingStateDeviceObject.content.chargingState
                logD(
                    "DeviceDataServiceImpl", "[BatteryState] notification received: $chargingState"
                )
                chargingState
            }
    }

    /**
     * Uses suspendWrite instead of the transactional write used for BMR and the heart-rate
     * thresholds; a failure is rethrown through getOrThrow.
     */
    override suspend fun reboot() {
        hcHealthDevice.suspendWrite(writeRequestCreator.rebootAction()).getOrThrow(hcHealthDevice)
    }

    /**
     * Lists the eight types that readLiveValues can extract. Any other MetricType is rejected
     * before the device is read.
     */
    private fun MetricType.isSupportedForLiveValues() = when (this) {
        USAGE_TIME, STEP_COUNT, DISTANCE, ENERGY, ACTIVITY_LEVEL_TIME, STREAMING_TIME -> true
        AMBIENT_TIME, AMBIENT_TIME_STATISTICS -> true
        else -> false
    }

    /**
     * Each extract helper first unwraps the batch result with getOrThrow, so a failed read throws
     * here. It then takes the content of the object with one device object id, and the declared
     * return type sets the content type expected from extractContentForId.
     */
    private fun Result<List<DeviceObject>>.extractAmbientTime(): LiveAmbientClassification =
        getOrThrow(hcHealthDevice).extractContentForId(
            id = DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION,
        )

    private fun Result<List<DeviceObject>>.extractActivityTime(): LiveActivityTime = getOrThrow(hcHealthDevice)
        .extractContentForId(
            id = DeviceObjectId.LIVE_ACTIVITY_TIME,
        )

    private fun Result<List<DeviceObject>>.extractEnergy(): LiveEnergyExpenditureV2 = getOrThrow(hcHealthDevice)
        .extractContentForId(
            id = DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2,
        )

    private fun Result<List<DeviceObject>>.extractStepCount(): LiveStepCount = getOrThrow(hcHealthDevice).extractContentForId(
        id = DeviceObjectId.LIVE_STEP_COUNT,
    )

    /**
     * Usage time is taken from the time-since-reboot object, not from a dedicated live usage
     * object.
     */
    private fun Result<List<DeviceObject>>.extractUsageTime(): TimeInSeconds = getOrThrow(hcHealthDevice).extractContentForId(
        id = DeviceObjectId.TIME_SINCE_REBOOT,
    )

    private fun Result<List<DeviceObject>>.extractRunningDistance(): LiveRunningDistance = getOrThrow(hcHealthDevice)
        .extractContentForId(
            id = DeviceObjectId.LIVE_RUNNING_DISTANCE,
        )

    private fun Result<List<DeviceObject>>.extractWalkingDistance(): LiveWalkingDistance = getOrThrow(hcHealthDevice)
        .extractContentForId(
            id = DeviceObjectId.LIVE_WALKING_DISTANCE,
        )

    private fun Result<List<DeviceObject>>.extractStreamingTime(): LiveStreamingUsage = getOrThrow(hcHealthDevice)
        .extractContentForId(
            id = DeviceObjectId.LIVE_STREAMING_USAGE,
        )

}
