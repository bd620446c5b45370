package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.ChargingPeriodsTime
import com.galvemex.health.device.samaccess.SamReadRequestPointer

/**
 * The service to read the charging periods table or sequence numbers.
 */
interface ChargingPeriodsService {

    /**
     * Read the seq. numbers for charging periods.
     * @throws DeviceCommunicationException in case of problems reading the device data.
     */
    suspend fun readSeqNumbers(): ChargingPeriods

    /**
     * Read charging periods table.
     * @throws DeviceCommunicationException in case of problems reading the device data.
     */
    suspend fun readChargingPeriods(context: SamReadRequestPointer): List<ChargingPeriodsTime>
}
