/*
 * Holds heart-rate entries with optional index-aligned temperature entries and sequence numbers.
 * Filtering removes heart-rate entries from the listed boot cycles, keeps the temperatures at the
 * matching indices and builds a new log, so the constructor's size check runs again.
 */
package com.galvemex.health.component.service.sync.response

import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.component.service.sync.add
import com.galvemex.health.component.service.sync.update
import com.galvemex.health.model.device.HCHeartRate
import com.galvemex.health.model.device.HCTemperature

internal data class HeartRateDeviceLog(
    val heartRateTable: List<HCHeartRate>,
    val temperatureTable: List<HCTemperature>,
    override val seqNumbers: SeqNumbers,
) : DeviceLog<HeartRateDeviceLog> {

    init {
        val heartRateTableSize = heartRateTable.size
        val temperatureTableSize = temperatureTable.size

        // An empty temperature table is allowed, but otherwise the sizes must match, so 3
        // heart-rate entries with 2 temperature entries throw.
        if (temperatureTable.isNotEmpty() && heartRateTableSize != temperatureTableSize) {
            throw IllegalArgumentException(
                "Temperature table (size: $temperatureTableSize) " +
                        "must be empty or be equal to Heart Rate table (size: $heartRateTableSize) ",
            )
        }
    }

    override fun filterLogsOf(bootCycles: List<Long>): HeartRateDeviceLog {
        val filteredHeartRateTable = mutableListOf<HCHeartRate>()
        val filteredTemperatureTable = mutableListOf<HCTemperature>()
        // Indices refer to the unfiltered tables, so each temperature stays paired with its
        // heart-rate entry.
        heartRateTable.forEachIndexed { index, heartRateDataPoint ->
            if (!bootCycles.contains(heartRateDataPoint.bootCycleId)) {
                filteredHeartRateTable.add(heartRateDataPoint)
                // Keep the temperature entry at the same index, if there is one
                temperatureTable.getOrNull(index).also {
                    filteredTemperatureTable.add(it)
                }
            }
        }
        // The update count comes from the heart-rate table only, so 10 entries with 4 removed pass
        // 4.
        return HeartRateDeviceLog(
            filteredHeartRateTable,
            filteredTemperatureTable,
            seqNumbers.update(heartRateTable.size - filteredHeartRateTable.size),
        )
    }
}
