/*
 * Pairs two LastSeqNumbers snapshots, one for the oldest and one for the newest.
 */
package com.galvemex.health.model.cache

import com.galvemex.health.device.dto.LastSeqNumbers

internal data class CacheSeqNumbers(
    val oldestSeqNumbers: LastSeqNumbers,
    val newestSeqNumbers: LastSeqNumbers,
)
