/*
 * Identifies a live task by its metric and its combined flag, with Single and Multiple as the two
 * value-compared variants.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.MetricType

internal sealed interface TaskType {
    val metricType: MetricType
    val isCombined: Boolean

    data class Single(override val metricType: MetricType, override val isCombined: Boolean) : TaskType
    data class Multiple(override val metricType: MetricType, override val isCombined: Boolean) : TaskType
}
