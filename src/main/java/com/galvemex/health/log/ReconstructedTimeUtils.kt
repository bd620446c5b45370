package com.galvemex.health.log

import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ReconstructedTime
import java.time.Instant

/**
 * Reconstructs the *measurement time* and returns the list of reconstructed times.
 *
 * @param bootCycle the boot cycle to reconstruct instants for
 * @param measurementTime the list of measurement time of the health logs
 * @return the list of reconstructed times, one per measurement time
 */
fun reconstructMeasurementTime(
    bootCycle: BootCycle,
    measurementTime: List<MeasurementTime>,
): List<ReconstructedTime> {
    // Only an EXACT boot cycle is treated as having a known start; any other accuracy goes to the
    // approximate path.
    return if (bootCycle.reconstructedTime.accuracy == ReconstructedTime.Accuracy.EXACT) {
        reconstructExact(bootCycle, measurementTime)
    } else {
        reconstructApproximate(bootCycle, measurementTime)
    }
}

/**
 * Reconstructs healthLog instants in the case when boot cycle boundaries are known exactly. Just
 * apply delta in seconds.
 */
fun reconstructExact(
    bootCycle: BootCycle,
    measurementTimeList: List<MeasurementTime>,
): List<ReconstructedTime> {
    // Exact reconstruction needs the boot start; a null start fails with IllegalArgumentException
    // instead of guessing.
    val bootStartInstant = bootCycle.reconstructedTime.start ?: throw IllegalArgumentException()
    return measurementTimeList.map { measurementTime ->
        val startInstant = bootStartInstant.plusSeconds(measurementTime.start)
        val endInstant = when (measurementTime) {
            is MeasurementTime.Instant -> startInstant
            is MeasurementTime.Interval -> startInstant.plusSeconds(measurementTime.duration)
        }
        ReconstructedTime.createExactInterval(startInstant, endInstant)
    }
}

/**
 * Reconstructs healthLog instants in the case when at least one of the boot cycle boundaries is
 * not known exactly.
 * A simple, approximate way of the measurement time reconstruction is used.
 */
internal fun reconstructApproximate(
    bootCycle: BootCycle,
    measurementTimeList: List<MeasurementTime>,
): List<ReconstructedTime> {
    val reconstructedTime = bootCycle.reconstructedTime
    return if (reconstructedTime.start == null) {
        // Reconstruct backwards from the last instant
        measurementTimeList.map {
            // Counts back from the cycle end; e.g. totalDuration 3600 and start 600 place the
            // point 3000 seconds before end.
            val instantDiff = bootCycle.totalDuration - it.start
            var instant = reconstructedTime.end.minusSeconds(instantDiff)
            if (it is MeasurementTime.Interval) {
                // For an interval the duration is added back, so the single approximate point
                // falls at the interval's end.
                instant = instant.plusSeconds(it.duration)
            }
            ReconstructedTime.createApproximateInterval(instant)
        }
    } else {
        // Reconstruct instants relative to the bootCycle.start instant
        val list = measurementTimeList.map {
            reconstructedTime.start.plusSeconds(it.start)
        }
        measurementTimeList.mapIndexed { listIndex, measurementTime ->
            // Whether the next instant exists is determined by comparing list indexes
            val nextStartInstant = if (measurementTime is MeasurementTime.Interval) {
                // Interval ends are anchored to the cycle end minus totalDuration rather than to
                // the known start.
                reconstructedTime.end
                    .minusSeconds(bootCycle.totalDuration.toLong())
                    .plusSeconds(measurementTime.start)
                    .plusSeconds(measurementTime.duration)
            } else {
                // An instant lasts until the next measurement's start; the last one lasts until
                // charging began, i.e. end minus chargingDuration.
                if ((listIndex + 1) <= list.lastIndex) {
                    list[listIndex + 1]
                } else {
                    reconstructedTime.end.minusSeconds(bootCycle.chargingDuration.toLong())
                }
            }
            ReconstructedTime.createApproximateInterval(list[listIndex], nextStartInstant)
        }
    }
}
