/*
 * Seven integer values for activity levels, off-body detection and body position, carried as a
 * HealthValue.
 */
package com.galvemex.mobilesdk.services.health

data class ActivityLevelTime(
    val noActivity: Int,
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
    val offBodyDetection: Int,
    val recumbentPosition: Int,
    val uprightPosition: Int,
) : HealthValue
