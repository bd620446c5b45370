/*
 * Recomputes the distance for devices whose product key is on a fixed list. It uses the current
 * health profile's height and a coefficient, multiplied by the step count.
 */
package com.galvemex.health.component

import com.galvemex.health.data.HealthProfileReader
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.DistanceCorrectionUtils

internal class DistanceCorrector(private val healthProfileReader: HealthProfileReader) {
    /**
     * Read again on every correction, so profile changes take effect; it is null when there is no
     * current profile and is passed on as is.
     */
    private val profile: HealthProfile? get() = healthProfileReader.getCurrentHealthProfile()?.profile

    fun needsCorrection(deviceProductKey: String): Boolean {
        return DistanceCorrectionUtils.devicesToCorrectDistance.contains(deviceProductKey)
    }

    fun correct(srcSteps: StepCount, srcDistance: Distance): Distance {
        return calculateDistance(profile, srcSteps, srcDistance)
    }

    private fun calculateDistance(
        profile: HealthProfile?,
        srcSteps: StepCount,
        srcDistance: Distance
    ): Distance {
        // Height in cm times coefficient times mediumActivity, divided by 100 and truncated to
        // Int; for example, 170 * 0.4 * 1000 / 100 = 680.
        val distance = (DistanceCorrectionUtils.getDistanceCalcHeightCm(profile)
            * DistanceCorrectionUtils.getDistanceCalcCoefficient(profile)
            * srcSteps.mediumActivity / 100).toInt()
        return srcDistance.copy(distance)
    }
}
