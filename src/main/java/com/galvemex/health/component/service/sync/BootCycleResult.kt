package com.galvemex.health.component.service.sync

import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.time.BootCycleCandidate

internal class BootCycleResult(
    val current: BootCycle,
    val previous: BootCycle?,
    val intermediate: List<BootCycle>,
    val filtered: List<BootCycleCandidate>
) {
    fun toList(): List<BootCycle> = buildList<BootCycle> {
        // Equal ids mean no boot cycle boundary was crossed, so intermediate cycles are left out.
        if (previous != null && current.id == previous.id) {
            // Previous and current belong to the same boot cycle, so only the current one is kept.
            add(current)
        } else {
            // This extension overload skips a null previous, so the list may begin with
            // intermediate cycles.
            add(previous)
            addAll(intermediate)
            add(current)
        }
    }
}

/**
 * Adds the item only if it is not null; returns false when it is null.
 */
internal fun <T> MutableList<T>.add(item: T?): Boolean =
    if (item != null) add(item) else false
