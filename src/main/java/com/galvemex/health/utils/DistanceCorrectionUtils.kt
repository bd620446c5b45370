/*
 * Rewrites distance values through a DistanceCorrector and supplies height and coefficient
 * fallbacks drawn from a HealthProfile. The interval path pairs each distance entry with a step
 * count entry found by index and context. The live path builds a StepCount and a Distance from the
 * live readings, corrects them, and writes back only the walking distance.
 * devicesToCorrectDistance is a fixed list of identifier strings that no function here reads.
 */
package com.galvemex.health.utils

import com.galvemex.communicationtypes.generated.LiveStepCount
import com.galvemex.communicationtypes.generated.LiveWalkingDistance
import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.IntervalLogs
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.findByContextIndexedOrNull
import com.galvemex.health.profile.Gender
import com.galvemex.health.profile.HealthProfile

internal object DistanceCorrectionUtils {
    const val DISTANCE_CALC_DIVISOR = 100
    /**
     * Returned by getDistanceCalcHeightCm when the profile or its height is null.
     */
    const val DEFAULT_HEIGHT_CM = 169.0
    const val DEFAULT_COEFFICIENT = 0.414
    const val MALE_COEFFICIENT = 0.415
    const val FEMALE_COEFFICIENT = 0.413

    val devicesToCorrectDistance = listOf(
        "067-1466",
        "067-1467",
        "067-1507",
        "067-1506",
        "067-1505",
        "067-1504",
        "067-1503",
        "067-1502",
        "067-1501",
        "067-1500",
        "067-1511",
        "067-1510",
        "067-1509",
        "067-1508",
        "067-1462",
        "067-1463",
        "067-1470",
        "067-1471",
    )

    /**
     * A null profile or null gender gives DEFAULT_COEFFICIENT directly, and Gender.UNDEFINED gives
     * the same 0.414 through the overload.
     */
    fun getDistanceCalcCoefficient(healthProfile: HealthProfile?): Double {
        val gender = healthProfile?.gender ?: return DEFAULT_COEFFICIENT
        return getDistanceCalcCoefficient(gender)
    }

    fun getDistanceCalcHeightCm(healthProfile: HealthProfile?): Double {
        return healthProfile?.height ?: DEFAULT_HEIGHT_CM
    }

    /**
     * As an expression, this when must cover every Gender case, so any new case has to be mapped
     * here.
     */
    fun getDistanceCalcCoefficient(gender: Gender): Double = when (gender) {
        Gender.MALE -> MALE_COEFFICIENT
        Gender.FEMALE -> FEMALE_COEFFICIENT
        Gender.UNDEFINED -> DEFAULT_COEFFICIENT
    }

    fun correctDistanceLogs(
        intervalLogs: IntervalLogs,
        distanceCorrector: DistanceCorrector
    ): IntervalLogs {

        val distanceLogs: HealthLog<Distance>? = intervalLogs.distance
        val stepCountLogs: HealthLog<StepCount>? = intervalLogs.stepCount

        // The input instance is returned unchanged when either log is missing or has no items.
        if (distanceLogs == null || distanceLogs.items.isEmpty() ||
            stepCountLogs == null || stepCountLogs.items.isEmpty()
        )
            return intervalLogs

        // The lambda never yields null, so the new list keeps the size and order of the distance
        // items. For three items where only indexes 0 and 2 find a step count, items 0 and 2 are
        // corrected and item 1 is kept as it was.
        val newDistanceLogs = distanceLogs.items.mapIndexedNotNull { index, item ->
            val stepCount: StepCount = stepCountLogs.items.findByContextIndexedOrNull(index, item.context)?.value
                ?: return@mapIndexedNotNull item

            val distance: Distance = distanceCorrector.correct(
                stepCount,
                item.value
            )

            item.copy(
                value = distance
            )
        }

        // Only the distance log is replaced; the step count log and the other logs carry over from
        // the input.
        return intervalLogs.copy(
            distance = HealthLog(newDistanceLogs)
        )
    }

    fun correctDistanceLogs(
        liveValuesResult: LiveValuesResult,
        distanceCorrector: DistanceCorrector
    ): LiveValuesResult {
        if (liveValuesResult.samWalkingDistance == null ||
            liveValuesResult.samStepCount == null
        ) return liveValuesResult

        val stepCount: LiveStepCount = liveValuesResult.samStepCount!!
        val runningDistance = liveValuesResult.samRunningDistance

        // The Long readings are narrowed with toInt, and a missing running distance is passed as
        // 0.
        val correctedDistance = distanceCorrector.correct(
            StepCount(
                lowActivity = stepCount.lowActivity.toInt(),
                mediumActivity = stepCount.mediumActivity.toInt(),
                highActivity = stepCount.highActivity.toInt()
            ),
            Distance(
                walkingDistance = liveValuesResult.samWalkingDistance!!.distance.toInt(),
                runningDistance = runningDistance?.distance?.toInt() ?: 0
            )
        )

        // Only walking distance is written back; the corrected running distance is dropped, and
        // samRunningDistance keeps its original value.
        return liveValuesResult.copy(
            samWalkingDistance = LiveWalkingDistance(
                distance = correctedDistance.walkingDistance.toLong()
            )
        )
    }
}
