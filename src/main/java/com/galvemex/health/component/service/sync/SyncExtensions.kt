/*
 * Flattens the per-group sequence numbers into a fixed four-slot list, taking only the newest
 * number of each group.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.features.internal.HealthFeatureGroup

/**
 * Converts a map of [HealthFeatureGroup] to [SeqNumbers] into a list of Int representing the most recent sequence
 * numbers. The order of sequence numbers is as follows:
 *
 * 1. Charging periods
 * 2. Usage periods
 * 3. Interval logging
 * 4. Heart rate logging
 *
 * @return List of Int containing the most recent sequence numbers in a specific order.
 */
internal fun Map<HealthFeatureGroup, SeqNumbers>.toSeqNumbersList(): List<Int> =
    arrayListOf(0, 0, 0, 0).apply {
        // Groups missing from the map stay 0 and groups outside these four are ignored, so the
        // list always has four entries.
        this@toSeqNumbersList.forEach { (group, seqNumbers) ->
            when (group) {
                // For example, a map with only USAGE_PERIODS newest 7 and HR_LOGGING newest 3
                // gives [0, 7, 0, 3]. Slot positions come from these indexes, not from the branch
                // order.
                HealthFeatureGroup.CHARGING_PERIODS -> this[0] = seqNumbers.newest
                HealthFeatureGroup.USAGE_PERIODS -> this[1] = seqNumbers.newest
                HealthFeatureGroup.INTERVAL_LOGGING -> this[2] = seqNumbers.newest
                HealthFeatureGroup.HR_LOGGING -> this[3] = seqNumbers.newest
                else -> {}
            }
        }
    }
