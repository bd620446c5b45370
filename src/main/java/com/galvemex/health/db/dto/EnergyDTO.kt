package com.galvemex.health.db.dto

/**
 * Data Transfer Object used to aggregate data from the [com.galvemex.health.db.entity.EnergyEntity]
 */
data class EnergyDTO(
    val normal: Int,
    val resting: Int,
    val exerciseMinutesAutomatic: Int,
    val exerciseMinutesManual: Int
)
