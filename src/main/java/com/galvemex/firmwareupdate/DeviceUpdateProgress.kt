package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.model.UpdateStage

/**
 * Progress snapshot for one device, identified by serialNumber.
 */
interface DeviceUpdateProgress {
    val serialNumber: String
    val currentStageNumber: Int
    val currentStage: UpdateStage
    val numberOfStages: Int

    /**
     * Overall update progress of the device, taking the finished stages and the
     * completed share of the [currentStage] into account.
     *
     * Compared to [currentStageNumber] and [numberOfStages], [progress] might be noisy.
     */
    val progress: Float
}
