package com.galvemex.mobilesdk.services.firmwareupdate

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

/**
 * The firmware update service handles firmware updates of hearing instruments.
 */
interface FirmwareUpdateService : Disposable {

    /**
     * Current update state of the devices.
     */
    val updateState: Observable<Map<String, FirmwareUpdateState>>

    /**
     * Checks the [FirmwareUpdateCondition]s of the devices.
     *
     * @param result Receives the state of each condition, mapped by device id.
     */
    fun checkRequirements(result: (Map<String, AsyncResult<Map<FirmwareUpdateCondition, FirmwareUpdateConditionState>, SMError>>) -> Unit)

    /** Checks for update availability.
     *
     * @param result Receives the [FirmwareUpdateMetadata] of each device, mapped by device id.
     */
    fun checkUpdateAvailability(result: (Map<String, AsyncResult<FirmwareUpdateMetadata, SMError>>) -> Unit)

    /** Checks whether the devices are trial devices.
     *
     * @param result Receives whether all devices are trial devices or not.
     */
    fun checkIfDevicesAreTrialDevices(result: (AsyncResult<Boolean, SMError>) -> Unit)

    /** Starts the update.
     *
     * @param progress Receives [UpdateProgress] reports.
     * @param result Receives the outcome of the update.
     */
    fun update(
        progress: (UpdateProgress) -> Unit,
        result: (AsyncResult<Unit, SMError>) -> Unit
    )
}


