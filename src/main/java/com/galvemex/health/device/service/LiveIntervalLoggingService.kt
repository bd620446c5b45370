package com.galvemex.health.device.service

import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.exception.DeviceCommunicationException

/**
 * Single current values rather than logged tables; every read declares
 * DeviceCommunicationException so Java callers must handle it.
 */
interface LiveIntervalLoggingService {

    /**
     * Read activity time data from the device.
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveActivityTime(): StatefulDeviceLiveValue

    /**
     * Read distance data from the device.
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveDistance(): StatefulDeviceLiveValue

    /**
     * Read energy data from the device.
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveEnergy(): StatefulDeviceLiveValue

    /**
     * Read step count data from the device.
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveStepCount(): StatefulDeviceLiveValue

    /**
     * Read streaming logging data from the device.
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveStreamingTime(): StatefulDeviceLiveValue

}
