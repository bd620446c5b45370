/*
 * Read-only view of update progress, per device and summed across devices.
 */
package com.galvemex.firmwareupdate

/**
 * Progress of update.
 */
public interface UpdateProgress {
    public val devicesProgress: List<DeviceUpdateProgress>
    public val lastChange: DeviceUpdateProgress?
    public val currentStage: Int
    public val numberOfStages: Int
    public val totalProgress: Float
}
