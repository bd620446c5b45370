/*
 * Builds boot-cycle candidates from cached device data sets and maps device charging periods to
 * log charging periods. Data sets are grouped by fitting date. Within each group, charging
 * periods, usage period times and interval logging times are each sorted by sequence number and
 * grouped by boot cycle id. Each group becomes a candidate through BootCycleUtils, and the three
 * candidate lists are then merged. Every candidate gets its boot time from extractTimeOfBootMap,
 * which prefers reported times of boot and falls back to each data set's current boot cycle start.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.device.model.ChargingPeriod
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.time.BootCycleCandidate

import java.time.Instant

internal object ChargingPeriodsHelper {
    /**
     * Sorting before groupBy puts the groups in ascending fitting-date order, since groupBy keeps
     * first-encounter order; the groups' results are concatenated.
     */
    fun createBootCycleCandidates(data: List<DeviceDataSet>): List<BootCycleCandidate> {
        return data.sortedBy { it.fittingDate }
            .groupBy { it.fittingDate }
            .map { createBootCycleCandidatesForDataSetsWithinSameFitting(it.value) }
            .flatten()
    }

    private fun createBootCycleCandidatesForDataSetsWithinSameFitting(data: List<DeviceDataSet>): List<BootCycleCandidate> {
        // An empty group, or one whose first data set has a null fitting date, yields an empty
        // list.
        data.firstOrNull()?.fittingDate?.let { fittingDate ->
            data.all { it.fittingDate == fittingDate }
            val timeOfBootMap = extractTimeOfBootMap(data)

            // Sorting by seqNo before grouping keeps each boot cycle's charging periods in
            // sequence order inside its candidate.
            val chargingCandidates = data.flatMap { it.chargingData }
                .sortedBy { it.seqNo }
                .groupBy { it.bootCycleId }
                .map {
                    BootCycleUtils.createCandidate(
                        id = it.key,
                        chargingPeriods = it.value,
                        bootTime = timeOfBootMap[it.key],
                    )
                }

            // Usage and interval candidates carry only a summed duration per boot cycle; for
            // example, durations 30 and 45 for boot cycle 7 give one candidate with 75.
            val usageCandidates = data
                .flatMap { it.usagePeriodsData.usagePeriodsTime }
                .sortedBy { it.seqNo }
                .groupBy { it.bootCycleId }
                .map {
                    BootCycleUtils.createCandidate(
                        id = it.key,
                        dischargingDuration = it.value.sumOf { usagePeriod -> usagePeriod.duration },
                        bootTime = timeOfBootMap[it.key],
                    )
                }

            val intervalTimeCandidates = data
                .flatMap { it.intervalLoggingData.time }
                .sortedBy { it.seqNo }
                .groupBy { it.bootCycleId }
                .map {
                    BootCycleUtils.createCandidate(
                        id = it.key,
                        dischargingDuration = it.value.sumOf { time -> time.duration },
                        bootTime = timeOfBootMap[it.key],
                    )
                }

            return BootCycleUtils.mergeCandidates(chargingCandidates, usageCandidates, intervalTimeCandidates)
        }
        return emptyList()
    }

    fun extractTimeOfBootMap(data: List<DeviceDataSet>): Map<Long, Instant> {
        val usagePeriodTimes = data.flatMap { it.usagePeriodsData.usagePeriodsTime }
        val usagePeriodTimeOfBoot = data.flatMap { it.usagePeriodsData.usagePeriodsTimeOfBoot }

        val timeOfBootMap = buildMap<Long, Instant> {
            // The two lists are paired by index, so reported times of boot are used only when
            // their counts match; otherwise every boot time comes from the fallback below.
            if (usagePeriodTimes.size == usagePeriodTimeOfBoot.size) {
                // If we know the start reference for some usage periods, store them
                usagePeriodTimes.forEachIndexed { index, hcUsagePeriodsTime ->
                    usagePeriodTimeOfBoot[index].unixTimeOfBoot
                        .takeIf { it > 0 } // Invalid if it is 0 or less.
                        ?.let {
                            // The time of boot is read as epoch seconds, and a later entry with
                            // the same boot cycle id overwrites an earlier one.
                            put(hcUsagePeriodsTime.bootCycleId, Instant.ofEpochSecond(it))
                        }
                }
            }

            // If we don't know the start reference, use the start time of the current boot cycle
            data.forEach {
                // putIfAbsent keeps a reported time of boot over this fallback, and among data
                // sets sharing a current boot cycle id the first one wins.
                putIfAbsent(it.currentBootCycle.id, it.currentBootCycleStartTime())
            }
        }
        return timeOfBootMap
    }

    internal fun toLogsChargingPeriod(data: HCChargingPeriod) = ChargingPeriod(
        bootCycleId = data.bootCycleId,
        startTime = data.startTime,
        duration = data.duration,
        state = when (data.state) {
            // Every state other than CHARGING, including unknown ones, is mapped to DISCHARGING.
            HCChargingPeriod.State.CHARGING -> HCBatteryChargingState.CHARGING
            else -> HCBatteryChargingState.DISCHARGING
        },
    )
}
