package com.galvemex.firmwareupdate.datalogging

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.requirements.battery.HiBatteryInfo
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

/**
 * This is an interface to report data to analytics data lake. The service is updated with logging
 * data points using functions. The reporting will happen automatically.
 */
interface AnalyticsLoggerService {
    /**
     * Sets the country code for the device with the given serial number.
     */
    fun setCountryCode(serialNumber: String, countryCode: String?)

    /**
     * Will be called before calling an update request to the SDK.
     * @param [devices] contains a set of [FirmwareUpdateDevice].
     */
    fun onUpdateStarted(devices: Set<FirmwareUpdateDevice>)

    /**
     * Will be called whenever there is an update in the Firmware Update SDK.
     * @param [serialNumber] serial number of the device the stage belongs to.
     * @param [stage] the current [UpdateStage] of the device.
     */
    fun handleUpdateStage(serialNumber: String, stage: UpdateStage)

    /**
     * Will be called after the update is completed. It contains a response data from the Firmware Update SDK.
     * @param [result] is the failure/success result of the update.
     */
    fun handleUpdateResult(result: ResponseResult<Unit, FirmwareUpdateError>)

    /**
     * Will be called when a condition check is executed. The map contains the battery info per serial number.
     */
    fun handleBatteryInfo(batteryInfoMap: Map<String, HiBatteryInfo>)

    /**
     * Will be called when a new [NewUpdateFound] update is returned by requiredUpdates.
     */
    fun handleNewFirmwareVersion(firmwareVersionMap: Map<String, String>)

    /**
     * Will be called just before `startUpdate` API is triggered and will be matched with the `FirmwareUpdateDevice`
     * provided to the update, in order to contain all the known devices from the update call.
     */
    fun logOutsideFirmwareUpdateIfNeeded(devices: Set<FirmwareUpdateDevice>)
}

/**
 * Here this function to map Map<Condition, ConditionState> to Map<String, HiBatteryInfo>
 * to callback new AnalyticsLoggerService.handleBatteryInfo(batteryInfoMap: Map<String, HiBatteryInfo>).
 *
 */
fun AnalyticsLoggerService.handleConditionCheck(deviceConditionMap: Map<String, Result<Map<Condition, ConditionState>>>) {
    // Devices whose condition check failed count as having no conditions, so they are dropped.
    // Only HiBatteryLevel conditions are kept; if one device has several, toMap keeps the last
    // one.
    this.handleBatteryInfo(
        deviceConditionMap.mapValues { it.value.getOrElse { emptyMap() } }
            .flatMap { entry ->
                entry.value.keys.filterIsInstance<Condition.HiBatteryLevel>()
                    .map { correctCondition -> entry.key to correctCondition.batteryInfo }
            }.toMap()
    )
}
