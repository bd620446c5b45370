/*
 * When fired, asks the data coordinator to enable live heart-rate measurements on the given
 * devices, using the stored timeout.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.model.DeviceInfo
import java.util.TimerTask

internal class HeartRateTimeoutTask(
    private val timeout: Int,
    private val dataCoordinator: DataCoordinator,
    val devices: List<DeviceInfo>,
    val isCombined: Boolean,
) : TimerTask() {
    override fun run() {
        dataCoordinator.enableLiveHeartRateMeasurements(timeout, devices)
    }
}
