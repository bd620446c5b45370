/*
 * Immutable progress snapshot; each device update produces a new copy with recomputed totals.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.model.UpdateStage
import kotlin.math.max

internal data class UpdateProgressImpl(
    override val devicesProgress: List<DeviceUpdateProgress>,
    override val lastChange: DeviceUpdateProgress,
) : UpdateProgress {
    /**
     * At least 1 so an empty list gives totalProgress 0; e.g. progress 0.5 and 1.0 average 0.75.
     */
    private val devicesUpdate = max(1, devicesProgress.size)
    override val currentStage = devicesProgress.sumOf { it.currentStageNumber }
    override val numberOfStages = devicesProgress.size * UpdateStage.entries.size
    override val totalProgress = devicesProgress.sumOf { it.progress.toDouble() }.toFloat() / devicesUpdate

    /**
     * Replaces the entry with the same serial number, moving that device to the list's end.
     */
    internal fun updateDeviceProgress(progress: DeviceUpdateProgress): UpdateProgressImpl {
        val newDevicesProgress = devicesProgress
            .filter { it.serialNumber != progress.serialNumber }
            .plus(progress)
        return copy(
            devicesProgress = newDevicesProgress,
            lastChange = progress,
        )
    }
}
