package com.galvemex.health.db.dto

/**
 * Data Transfer Object used to aggregate data from the [com.galvemex.health.db.entity.DistanceEntity]
 */
data class DistanceDTO(
    val walkingDistance: Int,
    val runningDistance: Int
)
