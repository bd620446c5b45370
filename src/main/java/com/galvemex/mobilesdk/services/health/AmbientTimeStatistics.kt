/*
 * The same seven sound-environment integers as AmbientTime but with no inputLevel, carried as a
 * HealthValue.
 */
package com.galvemex.mobilesdk.services.health

data class AmbientTimeStatistics(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int,
) : HealthValue
