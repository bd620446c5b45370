package com.galvemex.health.db.dto

/**
 * Data Transfer Object used to aggregate data from the [com.galvemex.health.db.entity.StepCountEntity]
 */
data class StepCountDTO(
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int
)
