/*
 * Merges step counts from every device into one StepsData by adding up each activity level on its
 * own.
 */
package com.galvemex.mobileapps.application.health.steps.mapper

import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.StepCount

val Map<DeviceInfo, StepCount>.toStepsData: StepsData
    get() {
        // For example, two devices with low counts 100 and 50 give 150. An empty map gives 0 for
        // each level.
        val lowStepsCount = this.values.sumOf { it.lowActivity }
        val midStepsCount = this.values.sumOf { it.mediumActivity }
        val highStepsCount = this.values.sumOf { it.highActivity }

        return StepsData(
            lowActivity = lowStepsCount,
            midActivity = midStepsCount,
            highActivity = highStepsCount
        )
    }
