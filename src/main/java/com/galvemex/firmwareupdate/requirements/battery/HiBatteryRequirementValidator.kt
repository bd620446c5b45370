package com.galvemex.firmwareupdate.requirements.battery

import com.galvemex.communicationtypes.generated.BatteryStateOfChargeDeviceObject
import com.galvemex.communicationtypes.generated.BatteryStateV2
import com.galvemex.communicationtypes.generated.BatteryStateV2DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.firmwareupdate.errors.ValidationError
import com.galvemex.firmwareupdate.extensions.toFirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.requirements.RequirementResult
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Validator for the battery requirement of HI devices.
 *
 * @param minHiBatteryPercentage The minimum battery level in percent for hearing instruments.
 *   Reports the result of the battery level check with a [RequirementResult].
 * @param dispatcher The coroutine dispatcher to use for reading the device information,
 *   [Dispatchers.IO] by default.
 *
 * Checks whether a HI device is at or above a minimum battery level. The reported value from the
 * HI device can be percent (battery rechargeability) or battery states (battery non
 * rechargeability).
 */
class HiBatteryRequirementValidator(
    private val minHiBatteryPercentage: Float,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /** Checks the HI device battery requirements. */
    suspend fun checkRequirement(
        devices: List<FirmwareUpdateDevice>
    ): Map<String, Result<RequirementResult>> {
        // Each withContext call suspends until the async started inside it finishes, so the reads
        // run one device at a time on the dispatcher, not in parallel; the list of Deferreds is
        // already complete when it is awaited.
        val jobs = devices.map { firmwareUpdateDevice ->
            withContext(dispatcher) {
                async {
                    getHiBatteryRequirementResult(firmwareUpdateDevice)
                }
            }
        }
        // toMap keeps the last pair for a repeated key, so two devices reporting the same serial
        // number leave only one entry in the result.
        return jobs.awaitAll().toMap()
    }

    /**
     * Returns a [Pair] containing the serial number of the device as [String] and a [Result] of the
     * battery requirement. Catches any [Throwable] from getting the information and passes it to
     * the caller.
     */
    internal suspend fun getHiBatteryRequirementResult(
        firmwareUpdateDevice: FirmwareUpdateDevice
    ): Pair<String, Result<RequirementResult>> {
        val serialNumber = firmwareUpdateDevice.descriptor.serialNumber

        // Any throwable from the reads, including a failed cast or the last read's failure
        // rethrown by getOrThrow, becomes a ValidationError carrying the original cause, so this
        // method never throws for a read problem.
        val result =
            try {
                // The serial number inside the pair is dropped here; the map key comes from the
                // descriptor read above instead.
                readAndHandleSamObject(firmwareUpdateDevice)
                    .map { deviceRequirementReport ->
                        deviceRequirementReport.second
                    }
                    .getOrThrow()
                    .let { Result.success(it) }
            } catch (throwable: Throwable) {
                Result.failure(
                    ValidationError(
                        message = "Could not read HI battery requirements",
                        internalError = throwable
                    )
                        .toFirmwareUpdateError(device = firmwareUpdateDevice)
                )
            }

        return Pair(serialNumber, result)
    }

    /**
     * Reads the battery information of the device and evaluates the battery requirement.
     *
     * First it tries to read [DeviceObjectId.BATTERY_STATE_OF_CHARGE], if it fails, reads
     * [DeviceObjectId.BATTERY_STATE_V2]
     *
     * @return a [Result] with a [Pair] containing the serial number of the device as [String] and
     *   the [RequirementResult] of the battery requirement, or the failure of the last read.
     */
    private suspend fun readAndHandleSamObject(
        firmwareUpdateDevice: FirmwareUpdateDevice
    ): Result<Pair<String, RequirementResult>> {
        // State of charge is tried first; any failure of this read, whatever its cause, falls
        // through to the BATTERY_STATE_V2 read below.
        val batteryStateOfChargeResult =
            firmwareUpdateDevice.readSam(DeviceObjectId.BATTERY_STATE_OF_CHARGE)
        // The success path is chosen only when the read produced no exception; the cast below then
        // throws if the returned object has another type.
        if (batteryStateOfChargeResult.exceptionOrNull() == null) {
            return handleSamResponse(
                    firmwareUpdateDevice,
                    batteryStateOfCharge =
                        batteryStateOfChargeResult.getOrThrow() as BatteryStateOfChargeDeviceObject,
                )
                .let { Result.success(it) }
        } else {
            // When both reads fail, only the failure of this second read reaches the caller; the
            // first one is discarded.
            return firmwareUpdateDevice
                .readSam(DeviceObjectId.BATTERY_STATE_V2)
                .map {
                    // A cast failure inside map is not caught by Result.map, so it propagates as
                    // an exception to the catch in getHiBatteryRequirementResult.
                    handleSamResponseV2(
                        firmwareUpdateDevice,
                        batteryStateV2DeviceObject = it as BatteryStateV2DeviceObject,
                    )
                }
        }
    }

    /**
     * Returns a [Pair] containing the serial number of the device as [String] and a
     * [RequirementResult] of the battery requirement for a rechargeable hearing instrument.
     *
     * This handles [DeviceObjectId.BATTERY_STATE_OF_CHARGE].
     */
    private fun handleSamResponse(
        firmwareUpdateDevice: FirmwareUpdateDevice,
        batteryStateOfCharge: BatteryStateOfChargeDeviceObject,
    ): Pair<String, RequirementResult> {
        // The rechargeable info always records the reported percent, whether or not the check
        // passes.
        val hiBatteryLevel: Pair<String, RequirementResult> =
            batteryStateOfCharge.content.bsocLevel.let { percent: Percent ->
                Pair(
                    firmwareUpdateDevice.descriptor.serialNumber,
                    RequirementResult(
                        condition =
                            Condition.HiBatteryLevel(
                                batteryInfo = HiBatteryInfo.Rechargeable(level = percent.value)
                            ),
                        conditionState =
                            percent.isAboveMinimum(
                                minHiBatteryLevel = minHiBatteryPercentage,
                            ),
                    ),
                )
            }

        return hiBatteryLevel
    }

    /**
     * Returns a [Pair] containing the serial number of the device as [String] and a
     * [RequirementResult] of the battery requirement for a non-rechargeable hearing instrument.
     *
     * This handles [DeviceObjectId.BATTERY_STATE_V2].
     */
    private fun handleSamResponseV2(
        firmwareUpdateDevice: FirmwareUpdateDevice,
        batteryStateV2DeviceObject: BatteryStateV2DeviceObject,
    ): Pair<String, RequirementResult> {
        val batteryStateV2 = batteryStateV2DeviceObject.content.batteryStateV2
        // Only NORMAL passes; INITIALIZING and WARNING both fail the requirement while still being
        // reported in the condition.
        val hiBatteryLevel: Pair<String, RequirementResult> =
            Condition.HiBatteryLevel(
                    batteryInfo =
                        HiBatteryInfo.NonRechargeable(state = batteryStateV2.toHiBatteryInfoState())
                )
                .let { condition ->
                    Pair(
                        firmwareUpdateDevice.descriptor.serialNumber,
                        RequirementResult(
                            condition,
                            if (batteryStateV2 == BatteryStateV2.NORMAL) ConditionState.PASSED
                            else ConditionState.FAILED,
                        ),
                    )
                }

        return hiBatteryLevel
    }

    /** The minimum level is truncated to a whole percent before comparing. */
    private fun Percent.isAboveMinimum(minHiBatteryLevel: Float): ConditionState =
        if (value >= minHiBatteryLevel.toInt()) ConditionState.PASSED else ConditionState.FAILED

    /**
     * The when is exhaustive over BatteryStateV2, so adding a state to that enum stops this from
     * compiling until it is mapped.
     */
    private fun BatteryStateV2.toHiBatteryInfoState(): HiBatteryInfo.State =
        when (this) {
            BatteryStateV2.INITIALIZING -> HiBatteryInfo.State.INITIALIZING
            BatteryStateV2.NORMAL -> HiBatteryInfo.State.NORMAL
            BatteryStateV2.WARNING -> HiBatteryInfo.State.WARNING
        }
}
