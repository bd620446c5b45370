/*
 * Callback that passes each progress value to the writer's progress manager as
 * WRITE_MEMORY_CONNECTIVITY_APP for its device.
 */
package com.galvemex.firmwareupdate.update

import com.galvemex.firmwareupdate.model.UpdateStage

internal class WriteConnectivityAppProgress(private val writer: FirmwareUpdateWriter) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        writer.updateProgressManager.updateStage(writer.device, UpdateStage.WRITE_MEMORY_CONNECTIVITY_APP, progress)
    }
}
