/*
 * Fitness metric kinds, each carrying an availability flag; every constant here sets it true.
 */
package com.galvemex.mobileapps.application.health.data

enum class FitnessMetricCategory (val isAvailable: Boolean) {
    WEARING_TIME(true),
    ACTIVITY_LEVEL_TIME(true),
    HEART_RATE(true),
    CALORIES(true),
    STEP_COUNT(true),
    DISTANCE(true),
    AMBIENT_TIME(true),
    STREAMING_TIME(true)
}
