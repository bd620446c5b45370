package com.galvemex.health.time

import com.galvemex.health.model.bootcycle.BootCycle
import java.time.Instant

/**
 * TimeReconstructor is used to calculate boot cycles start times.
 */
interface TimeReconstructor {

    /**
     * Calculate boots cycles start and end times based on other available information such as exact candidates or context boot cycle timestamps
     *
     * @param currentBootCycle The current [BootCycle] that is ongoing. It closes the timeline when the last
     * [bootCycleCandidates] item is approximate.
     * @param previousBootCycle The previous [BootCycle] whose exact times open the timeline when the first
     * [bootCycleCandidates] item is approximate.
     * @param bootCycleCandidates [BootCycleCandidate]s that are to be reconstructed. They should be sorted in ascending order by their id.
     * @param currentTime the current timestamp.
     *
     * @return A list of reconstructed [BootCycle]s based on the [bootCycleCandidates]
     */
    fun reconstructBootCycles(
        currentBootCycle: BootCycle,
        previousBootCycle: BootCycle? = null,
        bootCycleCandidates: List<BootCycleCandidate>,
        currentTime: Instant = Instant.now()
    ): List<BootCycle>
}
