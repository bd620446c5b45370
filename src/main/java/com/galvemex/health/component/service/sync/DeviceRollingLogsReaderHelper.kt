/*
 * Reads one feature's health data from a fetch group. The group's sequence numbers become read
 * request pointers, and each pointer is split by `divided` using a per-chunk size. The read
 * callback then runs once per piece, and its result lists are joined in order.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.FetchGroup
import com.galvemex.health.device.samaccess.SamReadRequestPointer
import com.galvemex.health.extensions.divided
import com.galvemex.health.features.internal.HealthFeature

internal suspend fun<T> readHealthData(
    group: FetchGroup,
    feature: HealthFeature,
    maxRequestSize: Int,
    readOperation: suspend (SamReadRequestPointer) -> List<T>
): List<T> {
    // The pointers are built before the feature check, so this conversion runs even when the
    // feature is absent.
    val contexts = group.seqNumbers.toArrayContext()
    return group.groupElements
        .find { f -> f == feature }
        ?.let {readByChunks(contexts, maxRequestSize) { contexts ->
            readOperation(contexts)
        }}
        ?: listOf()
}

internal suspend fun<T> readByChunks(contexts: List<SamReadRequestPointer>, size: Int, transform: suspend (SamReadRequestPointer) -> List<T>): List<T> {
    val results = mutableListOf<T>()
    // Pieces are read one after another, and if a `transform` call throws, the results already
    // gathered are discarded.
    normalizeRequests(contexts, size).forEach { results.addAll(transform(it)) }
    return results
}

// Splits every request pointer into smaller requests using perChunk
fun normalizeRequests(contexts: List<SamReadRequestPointer>, perChunk: Int): List<SamReadRequestPointer> {
    val chunkedList = mutableListOf<SamReadRequestPointer>()
    // All pieces of one pointer come before those of the next, so input order is kept.
    contexts.forEach { chunkedList.addAll(it.divided(perChunk)) }
    return chunkedList
}
