package com.galvemex.health.db.dto

/**
 * Data Transfer Object used to aggregate data from the [com.galvemex.health.db.entity.ActivityLevelEntity]
 */
data class ActivityLevelTimeDTO(
    val noActivity: Int,
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
    val offBodyDetection: Int,
    val recumbentPosition: Int,
    val uprightPosition: Int
)
