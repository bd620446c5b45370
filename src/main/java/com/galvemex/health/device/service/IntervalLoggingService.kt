package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.IntervalLoggingActivityTime
import com.galvemex.communicationtypes.generated.IntervalLoggingAmbientClassification
import com.galvemex.communicationtypes.generated.IntervalLoggingEnergyExpenditure
import com.galvemex.communicationtypes.generated.IntervalLoggingRunningDistance
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.communicationtypes.generated.IntervalLoggingWalkingDistance
import com.galvemex.health.device.samaccess.SamReadRequestPointer

/**
 * Each read takes a SamReadRequestPointer selecting the logged range and returns one list per
 * measurement kind; live reads are inherited from LiveIntervalLoggingService.
 */
interface IntervalLoggingService : LiveIntervalLoggingService {

    /**
     * Read activity time data from the device.
     */
    suspend fun readIntervalLoggingActivityTime(context: SamReadRequestPointer): List<IntervalLoggingActivityTime>

    /**
     * Read Ambient Classification logging data from the device.
     */
    suspend fun readIntervalLoggingAmbientTime(context: SamReadRequestPointer): List<IntervalLoggingAmbientClassification>

    /**
     * Read energy data from the device.
     */
    suspend fun readIntervalLoggingEnergy(context: SamReadRequestPointer): List<IntervalLoggingEnergyExpenditure>

    /**
     * Read running distance data from the device.
     */
    suspend fun readIntervalLoggingRunningDistance(context: SamReadRequestPointer): List<IntervalLoggingRunningDistance>

    /**
     * Read step count data from the device.
     */
    suspend fun readIntervalLoggingStepCount(context: SamReadRequestPointer): List<IntervalLoggingStepCount>

    /**
     * Read streaming logging data from the device.
     */
    suspend fun readIntervalLoggingStreamingTime(context: SamReadRequestPointer): List<IntervalLoggingStreamingUsageV2>

    /**
     * Read interval logging time data from the device.
     */
    suspend fun readIntervalLoggingTime(context: SamReadRequestPointer): List<IntervalLoggingTime>

    /**
     * Read walking distance data from the device.
     */
    suspend fun readIntervalLoggingWalkingDistance(context: SamReadRequestPointer): List<IntervalLoggingWalkingDistance>

    /**
     * Reads the seqNumbers of the service.
     */
    suspend fun readSeqNumbers(): IntervalLogging

}
