/*
 * Declares a suspending save of one live heart rate per device.
 */
package com.galvemex.health.data

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HeartRate

internal interface HeartRateWriter {

    /**
     * Saves live heart rates.
     */
    suspend fun saveLiveHeartRate(deviceHeartRateMap: Map<DeviceInfo, HeartRate>)
}
