/*
 * Holds step counts split into low, mid and high activity levels.
 */
package com.galvemex.mobileapps.application.health.steps.data

data class StepsData (
    val lowActivity: Int,
    val midActivity: Int,
    val highActivity: Int
) {
    companion object {
        /**
         * Uses -1 in each field, so it differs from toStepsData on an empty map, which gives 0 in
         * each.
         */
        val EMPTY = StepsData(lowActivity = -1, midActivity = -1, highActivity = -1)
    }
}
