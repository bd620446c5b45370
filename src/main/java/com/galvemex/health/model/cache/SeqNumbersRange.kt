/*
 * Pairs an oldest and a newest sequence number; nothing checks that the oldest comes first.
 */
package com.galvemex.health.model.cache

internal data class SeqNumbersRange(
    val oldestSeqNumber: Int,
    val newestSeqNumber: Int
)
