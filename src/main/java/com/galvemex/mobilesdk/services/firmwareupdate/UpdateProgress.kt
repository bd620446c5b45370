package com.galvemex.mobilesdk.services.firmwareupdate

/**
 * Snapshot passed to update's progress callback, holding per-device progress, the latest change
 * and overall progress.
 */
data class UpdateProgress(
        val currentStage: Int,
        val devicesProgress: List<DeviceUpdateProgress>,
        val lastChange: DeviceUpdateProgress,
        val numberOfStages: Int,
        val totalProgress: Float
   )
