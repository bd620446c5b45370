package com.galvemex.health.features.internal

import com.galvemex.health.component.service.sync.response.DeviceLog

/**
 * HealthFeatures separated by feature groups
 */
internal data class HealthGroupedFeatures(
    val group: HealthFeatureGroup,
    val features: Set<HealthFeature>,
)

/**
 * Separate [HealthFeature] into the feature groups to which it belongs, resulting in type [HealthGroupedFeatures].
 */
internal fun Set<HealthFeature>.toHealthGroupedFeatures(): Set<HealthGroupedFeatures> =
    HealthFeatureGroup.values().mapNotNull { group ->
        val featureGroupIntersection = intersect(group.getAllGroupFeatures())
        // Groups with no matching feature are omitted, so an empty input yields an empty set.
        // Example: {CHARGING_PERIODS, HEART_RATE_LOGGING} gives two entries, CHARGING_PERIODS and
        // HR_LOGGING.
        if (featureGroupIntersection.isNotEmpty())
            HealthGroupedFeatures(group, featureGroupIntersection)
        else
            null
    }.toSet()

/**
 * Extension method for resolving [Set][HealthGroupedFeatures] representation of [HealthFeature], acting as a
 * switch on supported [HealthFeatureGroup].
 *
 * Run associated [handler] if group of type [HealthFeatureGroup] is present.
 */
internal suspend fun Set<HealthGroupedFeatures>.handleFetchGroupUnit(
    group: HealthFeatureGroup,
    handler: suspend (groupedFeature: HealthGroupedFeatures) -> Unit,
): Unit? {
    // Null means the group is absent and the handler never ran; a non-null Unit means it ran.
    val groupedFeatures = find { it.group == group } ?: return null
    return handler(groupedFeatures)
}

/**
 * Extension method for resolving [Set][HealthGroupedFeatures] representation of [HealthFeature], acting as a
 * switch on supported [HealthFeatureGroup].
 *
 * Run associated [handler] if group of type [HealthFeatureGroup] is present.
 */
internal suspend fun <T : DeviceLog<T>> Set<HealthGroupedFeatures>.handleFetchGroup(
    group: HealthFeatureGroup,
    handler: suspend (groupedFeature: HealthGroupedFeatures) -> T,
): T? {
    // Null means the group is absent, distinct from a handler result; at most one entry per group
    // exists when built by toHealthGroupedFeatures.
    val groupedFeatures = find { it.group == group } ?: return null
    return handler(groupedFeatures)
}

/**
 * Is group supported for a device.
 *
 * @return group is supported
 */
internal fun Set<HealthGroupedFeatures>.isGroupSupported(group: HealthFeatureGroup): Boolean =
    any { it.group == group }
