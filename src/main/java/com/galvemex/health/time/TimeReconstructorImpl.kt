package com.galvemex.health.time

import com.galvemex.health.component.service.sync.BootCycleUtils
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.ReconstructedTime.Accuracy.APPROXIMATE
import com.galvemex.health.model.log.ReconstructedTime.Accuracy.EXACT
import com.galvemex.health.time.BootCycleCandidate.Approximate
import com.galvemex.health.time.BootCycleCandidate.Exact
import java.time.Duration
import java.time.Instant
import kotlin.math.abs

/**
 * This class is responsible for the boot cycle time reconstruction logic.
 */
class TimeReconstructorImpl : TimeReconstructor {

    override fun reconstructBootCycles(
        currentBootCycle: BootCycle,
        previousBootCycle: BootCycle?,
        bootCycleCandidates: List<BootCycleCandidate>,
        currentTime: Instant
    ): List<BootCycle> {
        // Both exact anchors are added only around approximates, so every approximate candidate
        // falls inside some range.
        val extendedCycleCandidates = buildList {
            // If the first candidate is approximate, the previous boot cycle opens the timeline as an exact candidate
            val firstCycleCandidate = bootCycleCandidates.firstOrNull()
            val isPreviousCycleCandidateApproximate = firstCycleCandidate is BootCycleCandidate.Approximate
            // Without a previous cycle, leading approximates are solved backwards from the first
            // exact candidate alone.
            if (isPreviousCycleCandidateApproximate && previousBootCycle != null) {
                add(BootCycleUtils.createExactCandidate(previousBootCycle))
            }

            addAll(bootCycleCandidates)

            val lastCycleCandidate = bootCycleCandidates.lastOrNull()
            val isLastCycleCandidateApproximate = lastCycleCandidate is BootCycleCandidate.Approximate
            if (isLastCycleCandidateApproximate) {
                // The current boot cycle closes the timeline as an exact candidate
                add(BootCycleUtils.createExactCandidate(currentBootCycle))
            }
        }

        // Convert exact boot cycle candidates to boot cycles that contain reconstructed time information.
        val exactCyclesMap = extendedCycleCandidates.filterIsInstance<Exact>().associate { it.id to BootCycleUtils.createBootCycle(it) }

        val approximateCandidatesRanges = extendedCycleCandidates.getRangesWithApproximateCandidates()

        // Each range yields approximate candidates paired with their reconstructed boot cycles,
        // flattened into one map keyed by id.
        val approximateCyclesMap = approximateCandidatesRanges.flatMap { approximateRange ->
            val approximateRangeCandidates = extendedCycleCandidates.slice(approximateRange).toMutableList()

            // retrieve range's lower exact cycle - already reconstructed
            val lowerReconstructedCycle = when (approximateRangeCandidates.first()) {
                is Exact -> exactCyclesMap.getValue(approximateRangeCandidates.removeFirst().id)
                else -> null
            }

            // retrieve range's upper exact cycle and remove it, since it is not included in approximate
            val upperReconstructedCycle = exactCyclesMap.getValue(approximateRangeCandidates.removeLast().id)

            //approximateRangeCandidates is left-only with the approximate ones, since the exact have been removed
            val approximates = approximateRangeCandidates.filterIsInstance<BootCycleCandidate.Approximate>()

            // With a lower exact bound, times are spread forward from its end; otherwise they are
            // walked backwards from the upper start.
            val approximateStartTimes = lowerReconstructedCycle?.let {
                getBootCyclesStartTimeBetweenTwoExactStartTimes(lowerReconstructedCycle, upperReconstructedCycle, approximates)
            } ?: getBootCyclesStartTimeWithOneExactStartTime(upperReconstructedCycle, approximates)

            approximates.map { candidate ->
                val reconstructedTime = approximateStartTimes.getValue(candidate.id)
                candidate.id to BootCycleUtils.createBootCycle(candidate, reconstructedTime)
            }
        }.toMap()

        // The output keeps the input order, and the added anchors are left out. getValue throws if
        // an approximate was never placed in a range.
        return bootCycleCandidates.map { candidate ->
            when (candidate) {
                is Exact -> exactCyclesMap.getValue(candidate.id)
                is Approximate -> approximateCyclesMap.getValue(candidate.id)
            }
        }
    }

    /**
     * Reconstructs approximate boot cycles that lie in between two exact boot cycles.
     *
     * The approximate boot cycle resolution starts from the end of [firstBootCycle].
     */
    fun getBootCyclesStartTimeBetweenTwoExactStartTimes(
        firstBootCycle: BootCycle,
        secondBootCycle: BootCycle,
        candidates: List<Approximate>
    ): Map<Long, ReconstructedTime> {
        // Start times advance forward from the first cycle's end, while end times are fixed
        // backwards from the second cycle's start.
        var timeLinePoint = firstBootCycle.reconstructedTime.end
        val endPoint = secondBootCycle.reconstructedTime.start!!

        val approximateCyclesDuration = candidates.sumOf { it.duration }.toLong()
        val accuracy = getBootCyclesReconstructedTimeAccuracy(timeLinePoint, endPoint, approximateCyclesDuration)

        // Each end time is endPoint minus the durations that remain after that candidate. For
        // example, with endPoint 1000 and durations 100 and 200, the ends are 800 and 1000.
        var reverseTimelinePoint = endPoint.minusSeconds(approximateCyclesDuration)
        return mutableMapOf<Long, ReconstructedTime>().apply {
            candidates.forEach { candidate ->
                val duration = candidate.duration.toLong()
                reverseTimelinePoint = reverseTimelinePoint.plusSeconds(duration)
                // If the gap does not match the summed durations, start and end come from
                // different anchors, so an interval can be longer or shorter than the candidate's
                // duration.
                val startTime = timeLinePoint
                val endTime = reverseTimelinePoint
                val reconstructedTime = ReconstructedTime(startTime, endTime, accuracy)
                this.put(candidate.id, reconstructedTime)
                timeLinePoint = timeLinePoint.plusSeconds(duration)
            }
        }
    }

    /**
     * Reconstructs approximate boot cycles that lie below [bootCycle].
     *
     * The last approximate boot cycle ends at the start of [bootCycle].
     */
    fun getBootCyclesStartTimeWithOneExactStartTime(
        bootCycle: BootCycle,
        candidates: List<Approximate>
    ): Map<Long, ReconstructedTime> {
        // This throws if the upper cycle has no start time.
        val timeLinePoint = bootCycle.reconstructedTime.start!!

        val reconstructedTimes = mutableMapOf<Long, ReconstructedTime>()
        // The walk runs newest to oldest. Each earlier cycle's point is the previous point minus
        // the later candidate's duration. For example, with start 1000 and durations 100 and 200
        // in order, the later one gets 1000 and the earlier one gets 800.
        candidates.asReversed().forEachIndexed { index, candidate ->

            // make sure index does not go below lowest index of approximateBootCycles
            if (index > 0) {
                reconstructedTimes[candidate.id] =
                    ReconstructedTime.createApproximateInterval(
                        (reconstructedTimes[candidates.asReversed()[index - 1].id] as ReconstructedTime).end.minusSeconds(
                            candidates.asReversed()[index - 1].duration.toLong()
                        )
                    )
            } else {
                reconstructedTimes[candidate.id] = ReconstructedTime.createApproximateInterval(timeLinePoint)
            }
        }

        return reconstructedTimes
    }

    // Exact when the timeline span matches the candidates' total duration within the threshold
    fun getBootCyclesReconstructedTimeAccuracy(
        timelineStart: Instant,
        timelineEnd: Instant,
        candidatesDuration: Long
    ): ReconstructedTime.Accuracy {
        // The absolute value makes the check independent of which instant comes first.
        val timeSpan = abs(Duration.between(timelineStart, timelineEnd).seconds)

        // For example, a 3604 s span against 3600 s of candidates gives a difference of 4, which
        // is within 5 s, so the result is EXACT.
        return if (abs(timeSpan - candidatesDuration) <= EXACT_ACCURACY_THRESHOLD) {
            EXACT
        } else {
            APPROXIMATE
        }
    }
}

/**
 * Constant describing the maximum allowed duration difference between the timeline span (e.g. startTime of a bootCycle until the end of its end bootCycle)
 * and the sum of the included bootCycles durations to report a reconstructed time as exact.
 */
private const val EXACT_ACCURACY_THRESHOLD = 5 //seconds


