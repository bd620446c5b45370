package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTable
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTemperatureTable
import com.galvemex.communicationtypes.generated.RollingLogStatus
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.samaccess.SamReadRequestPointer
import kotlinx.coroutines.flow.Flow

/**
 * Declared but not referenced by the interface itself.
 */
private const val TAG = "HeartRateLoggingService"

/**
 * Combines logged heart rate and temperature reads with live heart rate control, so one
 * implementation serves both live and logged data.
 */
interface HeartRateLoggingService : HeartRateLiveValueMediator {

    /**
     * Continuously gets live heart rate data from the device.
     */
    fun getSAMHeartRateFlow(): Flow<DeviceLiveValue.HeartRate>

    /**
     * Read heart rate logging data from the device.
     */
    suspend fun readHeartRateLogging(context: SamReadRequestPointer): List<HeartRateMeasurementsTable>

    /**
     * Reads the seqNumbers of the service.
     */
    suspend fun readSeqNumbers(): RollingLogStatus

    /**
     * Read temperature logging data from the device.
     */
    suspend fun readTemperatureLogging(context: SamReadRequestPointer): List<HeartRateMeasurementsTemperatureTable>
}
