package com.galvemex.health.features.internal

/**
 * HealthFeatures separated by feature groups
 */
internal data class HealthGroupedFeatures(
    val group: HealthFeatureGroup,
    val features: Set<HealthFeature>,
)
