/*
 * Turns repository download-status callbacks into progress stages for one device and reports each
 * one through the shared UpdateProgressManager.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwareproviders.FirmwareRepository
import com.galvemex.firmwareupdate.helpers.UpdateProgressManager
import com.galvemex.firmwareupdate.model.UpdateStage

/**
 * Implements a function type, so an instance can be passed as a plain status callback; the device
 * is fixed when it is constructed.
 */
internal class FirmwareDownloadStatusHandler(
    private val updateProgressManager: UpdateProgressManager,
    private val device: FirmwareUpdateDevice
) : (FirmwareRepository.FirmwareDownloadStatus) -> Unit {
    override fun invoke(downloadStatus: FirmwareRepository.FirmwareDownloadStatus) {
        // This `when` is an expression with no else branch, so any new status value needs its own
        // branch here before the code compiles.
        val updateStage = when (downloadStatus) {
            FirmwareRepository.FirmwareDownloadStatus.DOWNLOAD_TRIGGER -> UpdateStage.DOWNLOAD_PREPARATION_STARTED
            FirmwareRepository.FirmwareDownloadStatus.DOWNLOAD_READY -> UpdateStage.DOWNLOAD_PREPARATION_FINISHED
            FirmwareRepository.FirmwareDownloadStatus.RETRIEVAL_START -> UpdateStage.DOWNLOAD_STARTED
            FirmwareRepository.FirmwareDownloadStatus.RETRIEVAL_END -> UpdateStage.DOWNLOAD_FINISHED
        }
        updateProgressManager.updateStage(device, updateStage)
    }
}
