/*
 * Keeps a per-device record of battery status built from device battery objects. Single-object
 * notifications are merged into the last known record. Batch read responses are turned into a full
 * record, using the V2 state and health objects only when every device supports them. isCharging
 * checks the feature state, then reads, parses and caches a record, and returns its charging flag.
 * The two extension functions map generated battery enums onto BatteryState, falling back to
 * UNDEFINED.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.BatteryStateBox
import com.galvemex.communicationtypes.generated.BatteryStateOfCharge
import com.galvemex.communicationtypes.generated.BatteryStateOfHealth
import com.galvemex.communicationtypes.generated.BatteryStateOfHealthV2
import com.galvemex.communicationtypes.generated.BatteryStateV2Box
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.ChargingStateBox
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.LoganObjectNotification
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.BatteryFeature
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamNotifiable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.getTAG
import com.galvemex.communicationtypes.generated.BatteryStateV2
import com.galvemex.communicationtypes.generated.BatteryState as GeneratedBatteryState

/**
 * Receives its device set through SideDependentFeatureImpl. parseObjectResponse checks V2 support
 * against that whole set, not just the device whose response is parsed.
 */
internal class BatteryFeatureImpl(devices: Set<LDSDevice>) : SideDependentFeatureImpl<LDSResult<BatteryInformation>>(devices), BatteryFeature,
    SamNotifiable<LDSResult<BatteryInformation>> {

    /**
     * Each update builds a fresh map and assigns it to value. The previous map is never mutated,
     * so every change shows up as an assignment.
     */
    override val batteryInformation: Observable<Map<LDSDevice, BatteryInformation>> = Observable(emptyMap())
    /**
     * isCharging reads this map. A device with no entry here is treated as usable, because only
     * NOT_SUPPORTED and NOT_AVAILABLE are rejected.
     */
    override val featureStates: Observable<Map<LDSDevice, FeatureState>> = Observable(emptyMap())

    /**
     * isCharging sends this request list to deviceIoInstance.read before passing the result to
     * parseObjectResponse.
     */
    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        return filterAndCreateReadSamRequests(device)
    }

    override fun parseObjectNotification(
        device: LDSDevice,
        response: LoganObjectNotification
    ): LDSResult<BatteryInformation> {
        // The cached record is the baseline, so a notification changes only the fields its object
        // carries. With no cached record the defaults are false, 0, UNDEFINED, 0, 0 and 0.
        val oldValues = batteryInformation.value[device]

        var isCharging: Boolean = oldValues?.isCharging ?: false
        var percentage = oldValues?.percentage ?: 0
        var batteryState: BatteryState = oldValues?.batteryState ?: BatteryState.UNDEFINED
        var actualCapacity = oldValues?.actualCapacity ?: 0
        var fullChargeCycles = oldValues?.fullChargeCycles ?: 0L
        var partialCycles = oldValues?.partialCycles ?: 0L

        // An id that matches no branch leaves every field at its baseline, so the unchanged record
        // is stored again and returned as Success.
        when (response.id) {
            DeviceObjectId.BATTERY_CHARGING_STATE.value -> {
                // A null payload is turned into an empty array before it reaches the deserializer,
                // so no branch has to handle null itself.
                val content = response.content?.toTypedArray() ?: emptyArray()
                val chargingState = ChargingStateBox.deserializeFrom(content)

                isCharging = (chargingState.chargingState == ChargingState.CHARGING)
            }
            DeviceObjectId.BATTERY_STATE_OF_CHARGE.value -> {
                val content = response.content?.toTypedArray() ?: emptyArray()
                val value = BatteryStateOfCharge.deserializeFrom(content)

                percentage = value.bsocLevel.value
            }
            DeviceObjectId.BATTERY_STATE.value -> {
                val content = response.content?.toTypedArray() ?: emptyArray()
                val value = BatteryStateBox.deserializeFrom(content)

                batteryState = value.batteryState.toLdsBatteryState()
            }
            DeviceObjectId.BATTERY_STATE_V2.value -> {
                val content = response.content?.toTypedArray() ?: emptyArray()
                val value = BatteryStateV2Box.deserializeFrom(content)

                batteryState = value.batteryStateV2.toLdsBatteryState()
            }
            DeviceObjectId.BATTERY_STATE_OF_HEALTH.value -> {
                val content = response.content?.toTypedArray() ?: emptyArray()
                val value = BatteryStateOfHealth.deserializeFrom(content)

                actualCapacity = value.actualCapacity
                fullChargeCycles = value.fullChargeCycles
            }
            // Only the V2 health object sets partialCycles. A V1 health notification keeps the
            // earlier value: a cached count of 12 stays 12.
            DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2.value -> {
                val content = response.content?.toTypedArray() ?: emptyArray()
                val value = BatteryStateOfHealthV2.deserializeFrom(content)

                actualCapacity = value.actualCapacity
                fullChargeCycles = value.fullChargeCyclesFromEmpty
                partialCycles = value.partialChargeCycles
            }
        }

        val newInformation = BatteryInformation(
            isCharging,
            percentage,
            batteryState,
            actualCapacity,
            fullChargeCycles,
            partialCycles
        )
        // The map is copied, changed and reassigned instead of edited in place, which keeps the
        // cache rule stated on the field.
        val value = batteryInformation.value.toMutableMap()
        value[device] = newInformation
        batteryInformation.value = value

        return LDSResult.Success(newInformation)
    }

    /**
     * Unlike the notification path, this builds a record from scratch and takes no values from the
     * cache.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<BatteryInformation> {
        // A non-null failureReason skips all parsing and is returned as the Failure at the end.
        if (response.failureReason == null) {
            // Each object is found by the first response with a matching id. An absent object
            // still gets deserialized, from an empty array.
            val chargingStateValue = ChargingStateBox.deserializeFrom(
                response.responses.firstOrNull { it.objectId == DeviceObjectId.BATTERY_CHARGING_STATE.value }?.payload?.toTypedArray() ?: emptyArray()
            )
            val isCharging: Boolean = (chargingStateValue.chargingState == ChargingState.CHARGING)

            val bsocValue = BatteryStateOfCharge.deserializeFrom(
                response.responses.firstOrNull { it.objectId == DeviceObjectId.BATTERY_STATE_OF_CHARGE.value }?.payload?.toTypedArray() ?: emptyArray()
            )
            val percentage = bsocValue.bsocLevel

            val oldBatteryStateValue = BatteryStateBox.deserializeFrom(
                response.responses.firstOrNull { it.objectId == DeviceObjectId.BATTERY_STATE.value }?.payload?.toTypedArray() ?: emptyArray()
            )
            val oldBatteryState = oldBatteryStateValue.batteryState

            val batteryStateValue = BatteryStateV2Box.deserializeFrom(
                response.responses.firstOrNull { it.objectId == DeviceObjectId.BATTERY_STATE_V2.value }?.payload?.toTypedArray() ?: emptyArray()
            )
            val newBatteryState = batteryStateValue.batteryStateV2

            // V2 objects are only used when every device supports them
            val isSupportedBatteryStateV2 = devices.all { device ->
                (deviceIoInstance.isDeviceObjectSupported(device, DeviceObjectId.BATTERY_STATE_V2))
            }

            // Both health versions, like both state versions, are always deserialized. The support
            // flags only decide which one is used below.
            val oldBatteryHealthValue = BatteryStateOfHealth.deserializeFrom(
                response.responses.firstOrNull { it.objectId == DeviceObjectId.BATTERY_STATE_OF_HEALTH.value }?.payload?.toTypedArray() ?: emptyArray()
            )
            val oldFullChargeCycles: Long = oldBatteryHealthValue.fullChargeCycles
            val oldActualCapacity = oldBatteryHealthValue.actualCapacity

            val newBatteryHealthValue = BatteryStateOfHealthV2.deserializeFrom(
                response.responses.firstOrNull { it.objectId == DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2.value }?.payload?.toTypedArray() ?: emptyArray()
            )
            val newFullChargeCycles: Long = newBatteryHealthValue.fullChargeCyclesFromEmpty
            val newActualCapacity = newBatteryHealthValue.actualCapacity
            val newPartialCycles = newBatteryHealthValue.partialChargeCycles

            // As with the state check, one device in the set without health V2 makes every device
            // fall back to the V1 health values.
            val isSupportedBatteryStateOfHealthV2 = devices.all { device ->
                (deviceIoInstance.isDeviceObjectSupported(device, DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2))
            }

            val batteryState: BatteryState =
                if (isSupportedBatteryStateV2) newBatteryState.toLdsBatteryState() else oldBatteryState.toLdsBatteryState()
            val fullChargeCycles: Long =
                if (isSupportedBatteryStateOfHealthV2) newFullChargeCycles else oldFullChargeCycles
            val actualCapacity: Int =
                if (isSupportedBatteryStateOfHealthV2) newActualCapacity else oldActualCapacity
            // Without health V2 this path reports 0 partial cycles. A notification under the same
            // conditions would keep the cached count.
            val partialCycles =
                if (isSupportedBatteryStateOfHealthV2) newPartialCycles else 0L

            return LDSResult.Success(
                BatteryInformation(
                    isCharging,
                    percentage.value,
                    batteryState,
                    actualCapacity,
                    fullChargeCycles,
                    partialCycles
                )
            )
        }

        return LDSResult.Failure(response.failureReason)
    }

    /**
     * Lists three possible read sets. All three share charging state and state of charge. They
     * pair V1 state with V2 health, V1 state with V1 health, or V2 state with V2 health. No set
     * pairs V2 state with V1 health.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> =
        mutableMapOf(
            SamObjectType.READ to setOf(
                setOf(
                    DeviceObjectId.BATTERY_CHARGING_STATE,
                    DeviceObjectId.BATTERY_STATE_OF_CHARGE,
                    DeviceObjectId.BATTERY_STATE,
                    DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2
                ),
                setOf(
                    DeviceObjectId.BATTERY_CHARGING_STATE,
                    DeviceObjectId.BATTERY_STATE_OF_CHARGE,
                    DeviceObjectId.BATTERY_STATE,
                    DeviceObjectId.BATTERY_STATE_OF_HEALTH
                ),
                setOf(
                    DeviceObjectId.BATTERY_CHARGING_STATE,
                    DeviceObjectId.BATTERY_STATE_OF_CHARGE,
                    DeviceObjectId.BATTERY_STATE_V2,
                    DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2
                )
            )
        )

    /**
     * Rejects devices whose feature state rules the feature out before any device I/O happens.
     * Otherwise it does a full battery read rather than reading only the charging object.
     */
    internal suspend fun isCharging(device: LDSDevice): LDSResult<Boolean> {
        // NOT_SUPPORTED is checked before NOT_AVAILABLE, and each maps to its own
        // FeatureErrorReason so callers can tell them apart.
        if (featureStates.value[device] == FeatureState.NOT_SUPPORTED) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                "${this.getTAG()} -Battery Charging State - ",
                "Feature State not SUPPORTED"
            )
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
        } else if (featureStates.value[device] == FeatureState.NOT_AVAILABLE) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                "${this.getTAG()} -Battery Charging State - ",
                "Feature State not available"
            )
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable))
        }

        val request = this.createReadObjectRequest(device)
        val readResponse = deviceIoInstance.read(device, request)
        // The read result goes through the same batch parser as any other read, so the V2
        // selection rules apply here too.
        val batteryInfoResult = parseObjectResponse(readResponse)

        when (batteryInfoResult) {
            is LDSResult.Success -> {
                // The cache is updated only on Success. On Failure the earlier record for this
                // device stays untouched.
                this.batteryInformation.value = batteryInformation.value.toMutableMap().apply {
                    put(device, batteryInfoResult.result)
                }.toMap()
            }
            is LDSResult.Failure -> {
                deviceIoInstance.logger.logMessage(
                    MessageSeverity.DEBUG,
                    "${this.getTAG()} -Battery Charging State - ",
                    batteryInfoResult.error.message)
                // The parser's error is passed back unchanged after it is logged.
                return LDSResult.Failure(batteryInfoResult.error)
            }
        }

        // Comparing with true treats a missing value as not charging, so the log line and the
        // returned flag always agree.
        val isChargingState = if (batteryInfoResult.ldsValue?.isCharging == true) "IS CHARGING" else "NOT CHARGING"

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            "${this.getTAG()} - Battery Charging State - ",
            isChargingState)

        // Reaching here means the result was a Success, because the Failure branch returned above.
        return LDSResult.Success(batteryInfoResult.ldsValue?.isCharging == true)
    }
}

/**
 * EOL, WARNING, FITTING_MARGIN_LEVEL and NORMAL map by name. Any other generated value becomes
 * UNDEFINED instead of failing.
 */
fun GeneratedBatteryState.toLdsBatteryState(): BatteryState {
    return when (this) {
        GeneratedBatteryState.EOL -> BatteryState.EOL
        GeneratedBatteryState.WARNING -> BatteryState.WARNING
        GeneratedBatteryState.FITTING_MARGIN_LEVEL -> BatteryState.FITTING_MARGIN_LEVEL
        GeneratedBatteryState.NORMAL -> BatteryState.NORMAL
        else -> BatteryState.UNDEFINED
    }
}

/**
 * The V2 mapping adds INITIALIZING but has no EOL or FITTING_MARGIN_LEVEL case. Any V2 value
 * outside INITIALIZING, WARNING and NORMAL becomes UNDEFINED.
 */
fun BatteryStateV2.toLdsBatteryState(): BatteryState {
    return when (this) {
        BatteryStateV2.INITIALIZING -> BatteryState.INITIALIZING
        BatteryStateV2.WARNING -> BatteryState.WARNING
        BatteryStateV2.NORMAL -> BatteryState.NORMAL
        else -> BatteryState.UNDEFINED
    }
}
