package com.galvemex.health.db.dto

/**
 * Data Transfer Object used to aggregate data from the [com.galvemex.health.db.entity.AmbientEntity]
 */
data class AmbientTimeDTO(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int,
    val inputLevel: Int
)
