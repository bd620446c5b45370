package com.galvemex.mobilesdk.services.firmwareupdate

/**
 * A [data class] containing the progress of the update.
 *
 * @param serialNumber [String] The serial number of the updating device.
 * @param currentStage [FirmwareUpdateStage] The current update stage.
 * @param currentStageNumber [Int] The number of the current stage.
 * @param numberOfStages [Int] Total number of stages.
 * @param progress [Float] The progress of the current stage.
 */
data class DeviceUpdateProgress(
    val serialNumber: String,
    val currentStage: FirmwareUpdateStage?,
    val currentStageNumber: Int,
    val numberOfStages: Int,
    val progress: Float
)
