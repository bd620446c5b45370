/*
 * Builds and updates BootCycle records from device boot-cycle state and BootCycleCandidate values,
 * and merges candidate lists in id order. createCurrentBootCycle starts a cycle from an
 * ExtBootCycleState. updateCurrentBootCycle refreshes it and, when a candidate is given, passes it
 * through updateBootCycle. Candidates are built from charging periods, from a discharging
 * duration, or from an EXACT BootCycle. mergeCandidates orders up to three candidate lists by id
 * through mergeLists, and the top-level extensions filter charging periods and sum their
 * durations.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.device.model.getReconstructedTime
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.time.BootCycleCandidate
import com.galvemex.health.utils.orZero
import com.galvemex.health.utils.plusSeconds
import com.galvemex.health.utils.positiveOrZero
import java.time.Instant
import kotlin.math.max
import kotlin.math.min
import com.galvemex.health.device.model.ChargingPeriod

object BootCycleUtils {

    /**
     * Moves the end time to now but keeps the start and accuracy. While charging, charging time is
     * timeSinceBoot minus the stored discharging time, so with 1000 s since boot and 600 s
     * discharging it becomes 400. Otherwise discharging takes the larger of the stored value and
     * timeSinceBoot, so it never shrinks.
     */
    internal fun updateCurrentBootCycle(
        current: BootCycle,
        state: ExtBootCycleState,
        candidate: BootCycleCandidate?,
        now: Instant = Instant.now(),
    ): BootCycle {
        val end = now
        val reconstructedTime = ReconstructedTime(current.reconstructedTime.start, end, current.reconstructedTime.accuracy)
        var chargingDuration = current.chargingDuration
        var dischargingDuration = current.dischargingDuration
        if (state.state == HCBatteryChargingState.CHARGING) {
            chargingDuration = (state.timeSinceBoot - current.dischargingDuration).toInt()
        } else {
            dischargingDuration = max(dischargingDuration, state.timeSinceBoot.toInt())
        }
        val localUpdate = current.copy(
            reconstructedTime = reconstructedTime,
            chargingDuration = chargingDuration,
            dischargingDuration = dischargingDuration
        )
        // With a non-null candidate, updateBootCycle's require applies, so a current cycle with
        // APPROXIMATE accuracy throws IllegalArgumentException here.
        return candidate?.let { updateBootCycle(localUpdate, candidate) } ?: localUpdate
    }

    fun updateBootCycle(bootCycle: BootCycle, candidate: BootCycleCandidate?): BootCycle {
        // A null candidate, or a candidate value of zero, falls back to the value already stored
        // in the cycle.
        require(bootCycle.reconstructedTime.accuracy != ReconstructedTime.Accuracy.APPROXIMATE) { "Past boot cycle must have an EXACT reconstructed time" }

        val dischargingTime = candidate?.dischargingTime.orZero()
            .let { if (it == 0) bootCycle.dischargingDuration else it }
        // The fallback charging time is capped at whatever totalDuration leaves after discharging,
        // and it is clamped to zero or more.
        val chargingTime = candidate?.chargingTime.orZero()
            .let { if (it == 0) min(bootCycle.totalDuration - dischargingTime, bootCycle.chargingDuration).positiveOrZero() else it }
        // Only growth counts: if neither duration grows, the cycle comes back unchanged. If either
        // grows, the end time moves forward by the sum of both increases. For example, with stored
        // charging 100 and discharging 200 and a candidate of charging 150 and discharging 0, the
        // result is 150/200 and the end time moves 50 s later.
        val chargingTimeDiff = (chargingTime - bootCycle.chargingDuration).positiveOrZero()
        val dischargingTimeDiff = (dischargingTime - bootCycle.dischargingDuration).positiveOrZero()
        return if (chargingTimeDiff > 0 || dischargingTimeDiff > 0) {
            bootCycle.copy(
                reconstructedTime = bootCycle.reconstructedTime.updateEndTime { endTime ->
                    endTime.plusSeconds(chargingTimeDiff + dischargingTimeDiff)
                },
                chargingDuration = chargingTime,
                dischargingDuration = dischargingTime
            )
        } else {
            bootCycle
        }
    }

    internal fun createCurrentBootCycle(
        state: ExtBootCycleState,
        candidate: BootCycleCandidate?,
        now: Instant = Instant.now()
    ): BootCycle {
        // In the DISCHARGING state the whole timeSinceBoot counts as discharging. Otherwise the
        // candidate's discharging time, or 0, is used. Charging is the remainder clamped to zero:
        // 500 s since boot with 300 s candidate discharging gives 200 s charging.
        val discharging = if (state.state == HCBatteryChargingState.DISCHARGING) state.timeSinceBoot.toInt() else candidate?.dischargingTime ?: 0
        val charging = (state.timeSinceBoot.toInt() - discharging).positiveOrZero()
        return BootCycle(
            id = state.id,
            reconstructedTime = state.getReconstructedTime(now),
            chargingDuration = charging,
            dischargingDuration = discharging
        )
    }

    /**
     * The exact interval runs from the candidate's start time to start plus its duration in
     * seconds.
     */
    fun createBootCycle(candidate: BootCycleCandidate.Exact) = BootCycle(
        id = candidate.id,
        reconstructedTime = ReconstructedTime.createExactInterval(candidate.startTime, candidate.startTime.plusSeconds(candidate.duration)),
        chargingDuration = candidate.chargingTime,
        dischargingDuration = candidate.dischargingTime
    )

    /**
     * The caller supplies the reconstructed time, since an approximate candidate carries no start
     * time.
     */
    fun createBootCycle(candidate: BootCycleCandidate.Approximate, reconstructedTime: ReconstructedTime) = BootCycle(
        id = candidate.id,
        reconstructedTime = reconstructedTime,
        chargingDuration = candidate.chargingTime,
        dischargingDuration = candidate.dischargingTime
    )

    /**
     * A known boot time yields an Exact candidate; null yields an Approximate one. Each duration
     * is the sum of the matching periods' durations.
     */
    fun createCandidate(id: Long, chargingPeriods: List<HCChargingPeriod>, bootTime: Instant?): BootCycleCandidate =
        if (bootTime != null)
            BootCycleCandidate.Exact(
                id = id, chargingTime = chargingPeriods.charging().duration(), dischargingTime = chargingPeriods.discharging().duration(),
                startTime = bootTime
            )
        else
            BootCycleCandidate.Approximate(
                id = id,
                chargingTime = chargingPeriods.charging().duration(),
                dischargingTime = chargingPeriods.discharging().duration()
            )

    /**
     * Same choice as above, with charging time fixed at 0.
     */
    fun createCandidate(id: Long, dischargingDuration: Int, bootTime: Instant?): BootCycleCandidate =
        if (bootTime != null)
            BootCycleCandidate.Exact(
                id = id, chargingTime = 0, dischargingTime = dischargingDuration,
                startTime = bootTime
            )
        else
            BootCycleCandidate.Approximate(
                id = id, chargingTime = 0, dischargingTime = dischargingDuration,
            )

    /**
     * Throws IllegalArgumentException unless accuracy is EXACT and the start time is non-null.
     */
    fun createExactCandidate(from: BootCycle) =
        when (from.reconstructedTime.accuracy) {
            ReconstructedTime.Accuracy.EXACT -> {
                BootCycleCandidate.Exact(
                    id = from.id,
                    chargingTime = from.chargingDuration,
                    dischargingTime = from.dischargingDuration,
                    startTime = from.reconstructedTime.start ?: throw IllegalArgumentException("Cannot create Exact candidate from BootCycle with unknown start time")
                )
            }
            else -> throw IllegalArgumentException("Cannot create Exact candidate from Approximate BootCycle")
        }

    fun mergeCandidates(
        first: List<BootCycleCandidate>,
        second: List<BootCycleCandidate>,
        third: List<BootCycleCandidate> = emptyList(),
    ): List<BootCycleCandidate> {
        val firstIds = first.map(BootCycleCandidate::id)
        val secondIds = second.map(BootCycleCandidate::id)
        val thirdIds = third.map(BootCycleCandidate::id)
        // The first and second id lists are merged first, then the third. Each id maps to the
        // first candidate with that id, searching first, then second, then third. Every merged id
        // comes from one of the lists, so third.first finds a match.
        return mergeLists(mergeLists(firstIds, secondIds), thirdIds).map {
            first.firstOrNull { candidate -> candidate.id == it } ?: second.firstOrNull { candidate -> candidate.id == it } ?: third.first { candidate -> candidate.id == it }
        }
    }

    // Merges two id sequences, inserting ids of the second list around the matching ids of the first
    fun mergeLists(first: List<Long>, second: List<Long>): List<Long> {
        // Identical lists, or an empty second list, return first unchanged.
        if (first == second || second.isEmpty()) return first
        if (first.isEmpty()) return second

        // Equal sums with equal id sets mean the same ids, so the first order wins. [1, 4] and
        // [2, 3] have equal sums but different ids, so they are merged below.
        val sumFirst = first.sum()
        if (sumFirst == second.sum() && first.toSet() == second.toSet()) {
            return first
        } else {
            // Union keeps second's order followed by first's new ids. Its size equals the summed
            // sizes only when no id repeats within or across the lists; then [3, 4] and [1, 2]
            // give [3, 4, 1, 2].
            val merged = second.union(first)
            if (merged.size == first.size + second.size) {
                return merged.toList()
            } else {
                // Interleaves shared ids. Each id of first is preceded by its predecessors in
                // second that are not yet in result, and followed by its successors in second up
                // to the next id that first also holds. For example, first [1, 3] and second [1,
                // 2, 3, 4] give [1, 2, 3, 4].
                val result = mutableListOf<Long>()
                for (num in first) {
                    val index = second.indexOf(num)
                    // An id at index 0, or absent from second (-1), has no predecessors to insert.
                    if (index > 0) {
                        val subList = mutableListOf<Long>()
                        for (i in index - 1 downTo 0) {
                            // Stopping at an id already in result keeps predecessors from being
                            // added twice.
                            if (result.contains(second[i])) {
                                break
                            }
                            subList.add(0, second[i])
                        }
                        result.addAll(subList)
                    }
                    result.add(num)
                    // Ids missing from second, or last in it, have no successors to append.
                    if (index != -1 && index != second.lastIndex) {
                        for (j in index + 1..second.lastIndex) {
                            if (first.contains(second[j])) break
                            result.add(second[j])
                        }
                    }
                }
                return result
            }
        }
    }
}

/**
 * Keeps only the periods whose bootCycleId equals the given id.
 */
fun List<ChargingPeriod>.ofBootCycle(with: Long): List<ChargingPeriod> {
    return filter { it.bootCycleId == with }
}

/**
 * True if at least one period is CHARGING; false for an empty list.
 */
fun List<ChargingPeriod>.hasCharging() = any { it.state == HCBatteryChargingState.CHARGING }
fun List<ChargingPeriod>.hasDischarging() = any { it.state == HCBatteryChargingState.DISCHARGING }

/**
 * These filters use HCChargingPeriod's own State enum, not HCBatteryChargingState.
 */
fun List<HCChargingPeriod>.charging() = filter { it.state == HCChargingPeriod.State.CHARGING }
fun List<HCChargingPeriod>.discharging() = filter { it.state == HCChargingPeriod.State.DISCHARGING }

/**
 * Sums each period's duration; an empty list sums to 0.
 */
fun List<HCChargingPeriod>.duration() = sumOf(HCChargingPeriod::duration)
