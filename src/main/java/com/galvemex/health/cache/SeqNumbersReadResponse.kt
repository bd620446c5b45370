package com.galvemex.health.cache

/**
 * Holds the fetch groups read for sequence numbers.
 *
 * @property fetchGroups List of [FetchGroup]
 */
internal class SeqNumbersReadResponse(
    val fetchGroups: List<FetchGroup>,
)
