/*
 * Tracks the firmware update stage of each device, holds the current progress snapshot and reports
 * every change to the callback. Both updateStage overloads go through
 * getDeviceProgressForUpdateStage, which saves the update state to UpdateStateStorage, logs the
 * stage and sends it to analytics before building the new device progress. errorOccurred reads
 * that saved state, so a device is marked interrupted only after a write stage has saved it as in
 * progress.
 */
package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.DeviceProgress
import com.galvemex.firmwareupdate.DeviceUpdateProgress
import com.galvemex.firmwareupdate.UpdateProgress
import com.galvemex.firmwareupdate.UpdateProgressImpl
import com.galvemex.firmwareupdate.datalogging.AnalyticsLoggerService
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.model.UpdateState
import com.galvemex.firmwareupdate.update.UpdateLogger
import com.galvemex.firmwareupdate.update.UpdateStateStorage

internal class UpdateProgressManager(
    devices: Collection<FirmwareUpdateDevice>,
    private val logger: UpdateLogger,
    private val analyticsLoggerService: AnalyticsLoggerService,
    private val callback: (UpdateProgress) -> Unit,
    private val updateStateStorage: UpdateStateStorage
) {
    /**
     * Every device starts at CHECK_REQUIREMENTS_FINISHED_PREP; last() throws on an empty
     * collection, so at least one device is required.
     */
    private var updateProgress: UpdateProgressImpl =
        devices.map { DeviceProgress(it.descriptor.serialNumber, UpdateStage.CHECK_REQUIREMENTS_FINISHED_PREP) }
            .let { deviceProgress -> UpdateProgressImpl(deviceProgress, deviceProgress.last()) }

    fun updateStage(devices: Collection<FirmwareUpdateDevice>, stage: UpdateStage, stageCompletion: Float = 1f) {
        // The callback fires once per device with each intermediate snapshot, so two devices give
        // two callbacks, and only the second holds both updates.
        updateProgress = devices.fold(updateProgress) { acc, device ->
            val updated = acc.updateDeviceProgress(getDeviceProgressForUpdateStage(stage, device, stageCompletion))
            callback(updated)
            updated
        }
    }

    fun updateStage(device: FirmwareUpdateDevice, stage: UpdateStage, stageCompletion: Float = 1f) {
        updateProgress = updateProgress.updateDeviceProgress(getDeviceProgressForUpdateStage(stage, device, stageCompletion))
        callback(updateProgress)
    }

    private fun getDeviceProgressForUpdateStage(
        stage: UpdateStage,
        device: FirmwareUpdateDevice,
        stageCompletion: Float
    ): DeviceUpdateProgress {
        when {
            // Relies on UpdateStage ordering: any stage from WRITE_STARTED up to but not including
            // WRITE_FINISHED saves IN_PROGRESS, and other stages leave the saved state unchanged.
            stage >= UpdateStage.WRITE_STARTED && stage < UpdateStage.WRITE_FINISHED -> {
                updateState(device.serialNumber, UpdateState.IN_PROGRESS)
            }
            stage == UpdateStage.WRITE_FINISHED -> {
                updateState(device.serialNumber, UpdateState.IDLE)
            }
        }

        logger.logNewStage(device, stage)
        analyticsLoggerService.handleUpdateStage(device.serialNumber, stage)

        return DeviceProgress(device.serialNumber, stage, stageCompletion)
    }

    fun errorOccurred(serialNumber: String) {
        // Only an update saved as IN_PROGRESS becomes INTERRUPTED; IDLE or any other saved state
        // is kept.
        if (updateStateStorage.getState(serialNumber) == UpdateState.IN_PROGRESS) {
            updateState(serialNumber, UpdateState.INTERRUPTED)
        }
    }

    private fun updateState(serialNumber: String, state: UpdateState) {
        updateStateStorage.saveState(serialNumber, state)
    }
}
