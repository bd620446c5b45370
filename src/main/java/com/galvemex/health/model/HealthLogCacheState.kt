/*
 * Models a cached span of health log data for one device serial, source and metric type. States
 * are built through create, which derives the id from the fields. combine and the list extension
 * combined both use canBeCombined to decide which states merge, and each merge yields a fresh
 * state with a new id.
 */
package com.galvemex.health.model

import com.galvemex.health.MetricType
import com.galvemex.health.utils.datetime.Interval
import java.util.UUID

data class HealthLogCacheState(
    val id: String,
    val deviceSerial: String,
    val source: Source,
    val type: MetricType,
    val interval: Interval,
) {

    fun combine(with: HealthLogCacheState): HealthLogCacheState {
        // Callers must check canBeCombined first; a mismatched device, type or source, or
        // unconnected intervals, throw here.
        if (!canBeCombined(with)) throw IllegalArgumentException()

        // Going through create gives the merged span an id matching its widened bounds; for
        // example, [0,10] with [5,20] gives [0,20].
        return create(
            deviceSerial,
            source,
            type,
            Interval(
                minOf(interval.start, with.interval.start),
                maxOf(interval.end, with.interval.end)
            )
        )
    }

    fun canBeCombined(with: HealthLogCacheState): Boolean {
        return deviceSerial == with.deviceSerial
            && type == with.type
            && source == with.source
            && interval.isConnected(with.interval)
    }

    companion object {
        fun create(
            deviceSerial: String,
            source: Source,
            type: MetricType,
            interval: Interval
        ): HealthLogCacheState {
            // nameUUIDFromBytes hashes the payload into a name-based UUID, so equal serial,
            // source, type and bounds always yield the same id.
            val id = UUID.nameUUIDFromBytes(
                generateUUIDPayload(
                    deviceSerial = deviceSerial,
                    source = source,
                    type = type,
                    interval = interval
                ).toByteArray()
            )

            return HealthLogCacheState(
                id = id.toString(),
                deviceSerial = deviceSerial,
                source = source,
                type = type,
                interval = interval
            )
        }

        fun generateUUIDPayload(
            deviceSerial: String,
            source: Source,
            type: MetricType,
            interval: Interval
        ): String {
            return "$deviceSerial-${source.name}-${type.name}-${interval.start}-${interval.end}"
        }
    }
}

/**
 * Sorts the states by its start time, then groups them if they have the same metric type, source and
 * device by keeping the minimum start time and the maximum end time.
 */
fun List<HealthLogCacheState>.combined(): List<HealthLogCacheState> {
    val combinedStates = mutableListOf<HealthLogCacheState>()

    // Sorting by start lets each state be compared only with the last merged entry, which it
    // either replaces with a combined state or follows as a new entry.
    sortedBy { it.interval.start }.forEach { sortedState ->
        val lastIndex = combinedStates.lastOrNull()
        if (lastIndex == null) {
            combinedStates.add(sortedState)
        } else {
            if (lastIndex.canBeCombined(sortedState)) {
                combinedStates[combinedStates.lastIndex] = lastIndex.combine(sortedState)
            } else {
                combinedStates.add(sortedState)
            }
        }
    }

    return combinedStates
}
