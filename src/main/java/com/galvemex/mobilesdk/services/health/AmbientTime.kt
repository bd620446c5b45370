/*
 * Eight integer values, one per sound environment plus an input level, carried as a HealthValue.
 */
package com.galvemex.mobilesdk.services.health

data class AmbientTime(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int,
    val inputLevel: Int,
) : HealthValue
