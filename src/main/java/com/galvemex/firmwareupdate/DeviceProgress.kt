/*
 * Derives one device's overall update progress by weighting its stages in their declared order.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.model.UpdateStage

internal data class DeviceProgress(
    override val serialNumber: String,
    override val currentStage: UpdateStage,
    private val stageCompletion: Float = 1.0f,
) : DeviceUpdateProgress {
    override val currentStageNumber: Int = currentStage.ordinal
    override val numberOfStages: Int = UpdateStage.entries.size

    override val progress: Float by lazy {
        // Stages declared before currentStage count as fully finished.
        val stagesBeforeCurrentStage = UpdateStage.entries.toTypedArray().takeWhile { it != currentStage }
        val finishedStagesProgress = stagesBeforeCurrentStage.sumOf { it.weight }
        // With the default stageCompletion of 1.0, the current stage counts as finished; e.g.
        // earlier weights summing to 0.2 plus weight 0.5 at completion 0.5 give 0.45.
        val currentProgress = currentStage.weight * stageCompletion

        (finishedStagesProgress + currentProgress).toFloat()
    }
}
