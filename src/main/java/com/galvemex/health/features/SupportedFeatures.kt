/*
 * Holds the features supported at the current and at the latest product version; filter applies
 * one predicate to both sets.
 */
package com.galvemex.health.features

data class SupportedFeatures<out T>(
    val currentProductVersion: Set<T>,
    val latestProductVersion: Set<T>
) {
    fun filter(filter: (T) -> Boolean) = SupportedFeatures(
        currentProductVersion.filter(filter).toSet(),
        latestProductVersion.filter(filter).toSet()
    )
}
