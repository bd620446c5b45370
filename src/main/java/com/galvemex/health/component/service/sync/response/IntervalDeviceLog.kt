/*
 * Holds interval-logging tables read from a device as parallel lists, where the time table decides
 * which rows survive and the other seven tables are matched to it by position. filterLogsOf walks
 * the time rows and keeps those whose boot cycle is not in the given list. For each kept row it
 * takes the entry at the same index from every companion table. It returns a new log whose
 * sequence numbers are updated by the number of dropped rows. The secondary constructor builds a
 * log with no rows around given sequence numbers.
 */
package com.galvemex.health.component.service.sync.response

import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.component.service.sync.add
import com.galvemex.health.component.service.sync.update
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime
import com.galvemex.health.model.device.HCIntervalLoggingEnergy
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance
import com.galvemex.health.model.device.HCIntervalLoggingStepCount
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime
import com.galvemex.health.model.device.HCIntervalLoggingTime
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance

/**
 * Companion tables carry no boot cycle of their own here; entry i of each is treated as belonging
 * to time row i.
 */
internal data class IntervalDeviceLog(val intervalLoggingTimeTable: List<HCIntervalLoggingTime>,
                                      val intervalLoggingStepCountTable: List<HCIntervalLoggingStepCount>,
                                      val intervalLoggingWalkingDistanceTable: List<HCIntervalLoggingWalkingDistance>,
                                      val intervalLoggingRunningDistanceTable: List<HCIntervalLoggingRunningDistance>,
                                      val intervalLoggingStreamingTimeTable: List<HCIntervalLoggingStreamingTime>,
                                      val intervalLoggingAmbientTimeTable: List<HCIntervalLoggingAmbientTime>,
                                      val intervalLoggingActivityLevelTimeTable: List<HCIntervalLoggingActivityTime>,
                                      val intervalLoggingEnergyTable: List<HCIntervalLoggingEnergy>,
                                      override val seqNumbers: SeqNumbers) : DeviceLog<IntervalDeviceLog> {
    /**
     * Returns a new instance and leaves this one as it is. Example: five time rows, two of them
     * with a bootCycleId in bootCycles, keeps three rows and passes 5 - 3 = 2 to update.
     */
    override fun filterLogsOf(bootCycles: List<Long>): IntervalDeviceLog {
        val filteredIntervalLoggingTimeTable = mutableListOf<HCIntervalLoggingTime>()
        val filteredIntervalLoggingStepCountTable = mutableListOf<HCIntervalLoggingStepCount>()
        val filteredIntervalLoggingWalkingDistanceTable = mutableListOf<HCIntervalLoggingWalkingDistance>()
        val filteredIntervalLoggingRunningDistanceTable = mutableListOf<HCIntervalLoggingRunningDistance>()
        val filteredIntervalLoggingStreamingTimeTable = mutableListOf<HCIntervalLoggingStreamingTime>()
        val filteredIntervalLoggingAmbientTimeTable = mutableListOf<HCIntervalLoggingAmbientTime>()
        val filteredIntervalLoggingActivityTimeTable = mutableListOf<HCIntervalLoggingActivityTime>()
        val filteredIntervalLoggingEnergyTable = mutableListOf<HCIntervalLoggingEnergy>()

        // Only indices of the time table are visited, so companion entries past its length are
        // dropped. An empty bootCycles keeps every index.
        intervalLoggingTimeTable.forEachIndexed { index, interval ->
            if (interval.bootCycleId !in bootCycles) {
                filteredIntervalLoggingTimeTable.add(interval)
                // getOrNull avoids an out-of-bounds exception when a companion table is shorter
                // than the time table. The possibly null entry goes to the imported add helper,
                // not the list's own add.
                filteredIntervalLoggingStepCountTable.add(intervalLoggingStepCountTable.getOrNull(index))
                filteredIntervalLoggingWalkingDistanceTable.add(intervalLoggingWalkingDistanceTable.getOrNull(index))
                filteredIntervalLoggingRunningDistanceTable.add(intervalLoggingRunningDistanceTable.getOrNull(index))
                filteredIntervalLoggingStreamingTimeTable.add(intervalLoggingStreamingTimeTable.getOrNull(index))
                filteredIntervalLoggingAmbientTimeTable.add(intervalLoggingAmbientTimeTable.getOrNull(index))
                filteredIntervalLoggingActivityTimeTable.add(intervalLoggingActivityLevelTimeTable.getOrNull(index))
                filteredIntervalLoggingEnergyTable.add(intervalLoggingEnergyTable.getOrNull(index))
            }
        }
        // The count passed to update is the number of removed time rows, taken as the unfiltered
        // size minus the kept size.
        return IntervalDeviceLog(filteredIntervalLoggingTimeTable,
                filteredIntervalLoggingStepCountTable,
                filteredIntervalLoggingWalkingDistanceTable,
                filteredIntervalLoggingRunningDistanceTable,
                filteredIntervalLoggingStreamingTimeTable,
                filteredIntervalLoggingAmbientTimeTable,
                filteredIntervalLoggingActivityTimeTable,
                filteredIntervalLoggingEnergyTable,
                 seqNumbers.update(intervalLoggingTimeTable.size - filteredIntervalLoggingTimeTable.size))

    }

    /**
     * Gives empty tables for all eight lists, so filtering it returns another empty log and passes
     * 0 to update.
     */
    constructor(seqNumbers: SeqNumbers) : this(emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            seqNumbers)

}
