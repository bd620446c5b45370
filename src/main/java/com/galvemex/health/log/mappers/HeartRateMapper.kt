/*
 * Turns heart-rate samples read from a device into a HealthLog of HeartRate items, each tagged
 * with its boot cycle, reconstructed time, sequence number and device info. The DeviceDataSet
 * extension gathers its inputs and hands them to the main extractor. That extractor first logs any
 * boot cycle ids the samples use that are not in the given cycles, then drops zero readings. It
 * then walks the cycles in their given order, reconstructs times for each cycle's samples and
 * pairs each time with its sample. Samples whose boot cycle is not in the list are left out of the
 * result.
 */
package com.galvemex.health.log.mappers

import com.galvemex.health.log.MeasurementTime
import com.galvemex.health.log.reconstructMeasurementTime
import com.galvemex.health.logger.logE
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.deviceInfo
import com.galvemex.health.model.device.HCHeartRate
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.ReconstructedTime

private const val TAG = "HeartRateMapper"

internal fun DeviceDataSet.extractHeartRateHealthLog(
    bootCycles: List<BootCycle>
): HealthLog<HeartRate> {
    return extractHeartRateHealthLog(
        deviceInfo = deviceInfo,
        bootCycles = bootCycles,
        heartRateList = heartRateLogsData.heartRate
    )
}

internal fun extractHeartRateHealthLog(
    deviceInfo: DeviceInfo,
    bootCycles: List<BootCycle>,
    heartRateList: List<HCHeartRate>
): HealthLog<HeartRate> {
    // This check only logs; samples that point at unknown cycles are not rejected here, they
    // simply match no cycle in the loop below.
    checkAvailableBootCycles(bootCycles, heartRateList)
    val logItems = mutableListOf<HealthLog.Item<HeartRate>>()

    // Readings of 0 are removed before grouping, so they get neither a reconstructed time nor an
    // item.
    val filteredHeartRateList = heartRateList.filterZeroValues()

    bootCycles.forEach { cycle ->
        val samHeartRateItems: List<HCHeartRate> =
            filteredHeartRateList.filter { heartRate -> heartRate.bootCycleId == cycle.id }
        // The index loop below assumes the reconstructed list lines up with samHeartRateItems,
        // with one entry per sample in the same order; a longer result would run past the end of
        // the sample list.
        val reconstructedTimes = extractHeartRateReconstructedTime(cycle, samHeartRateItems)
        reconstructedTimes.forEachIndexed { index, reconstructedTime ->
            val samHeartRate = samHeartRateItems[index]
            val context = DeviceLogItemContext(
                interval = DeviceLogItemContext.Interval(
                    bootCycleId = samHeartRate.bootCycleId,
                    startTime = samHeartRate.startTime
                ),
                reconstructedTime = reconstructedTime,
                sequenceNumber = samHeartRate.seqNo,
                deviceInfo = deviceInfo
            )
            logItems.add(
                HealthLog.Item(
                    value = samHeartRate.toHealthValueModel(),
                    context = context
                )
            )
        }
    }
    return HealthLog(logItems)
}

private fun extractHeartRateReconstructedTime(
    bootCycle: BootCycle,
    samHeartRateItems: List<HCHeartRate>
): List<ReconstructedTime> {
    val measurementTimes = samHeartRateItems.map { heartRate ->
        MeasurementTime.Instant(heartRate.startTime.toLong())
    }
    return reconstructMeasurementTime(bootCycle, measurementTimes)
}

private fun checkAvailableBootCycles(
    persistedBootCycles: List<BootCycle>,
    heartRateMeasurements: List<HCHeartRate>
) {
    // Duplicates are collapsed so each missing id is logged once; minus then keeps the ids absent
    // from the persisted cycles, e.g. sample ids [3, 3, 4] against cycles [3] logs only 4.
    val bootCycleIdsOfHeartRateMeasurements = heartRateMeasurements.map { it.bootCycleId }.distinct()
    val availableBootCycleIds = persistedBootCycles.map { it.id }
    val missingBootCyclesIds = bootCycleIdsOfHeartRateMeasurements.minus(availableBootCycleIds)
    if (missingBootCyclesIds.isNotEmpty()) {
        logE(TAG, "HeartRate mapping Error: Not existing BootCycles detected:")
        missingBootCyclesIds.forEach {
            logE(TAG, it.toString())
        }
    }
}

fun HCHeartRate.toHealthValueModel() = HeartRate(
    heartRate = heartRate,
    qualityFactor = qualityFactor,
    measurementMode = measurementMode.toHealthValueModel()
)

/**
 * The when covers all four device modes; both exercise-minutes modes map to exercise modes without
 * the MINUTES part in their names.
 */
fun HCHeartRate.MeasurementMode.toHealthValueModel(): HeartRate.MeasurementMode =
    when (this) {
        HCHeartRate.MeasurementMode.PERIODIC_NORMAL -> HeartRate.MeasurementMode.PERIODIC_NORMAL
        HCHeartRate.MeasurementMode.PERIODIC_RESTING -> HeartRate.MeasurementMode.PERIODIC_RESTING
        HCHeartRate.MeasurementMode.EXERCISE_MINUTES_MANUAL -> HeartRate.MeasurementMode.EXERCISE_MANUAL
        HCHeartRate.MeasurementMode.EXERCISE_MINUTES_AUTOMATIC -> HeartRate.MeasurementMode.EXERCISE_AUTOMATIC
    }

private fun List<HCHeartRate>.filterZeroValues() = filter { it.heartRate != 0 }
