package com.galvemex.health.profile

import com.galvemex.health.utils.positiveOrZero
import com.galvemex.health.utils.toLocalDate
import java.time.Instant
import java.time.Period
import java.time.ZoneId
import kotlin.math.roundToInt

/**
 * Heart rate threshold of a health profile for moderate activity.
 *
 * @return heart rate threshold for moderate activity
 **/
fun HealthProfile.hrThresholdsModerate(): Int = calculateHrThresholdsModerate(age)

/**
 * Heart rate threshold of a health profile for vigorous activity.
 *
 * @return heart rate threshold for vigorous activity
 **/
fun HealthProfile.hrThresholdsVigorous(): Int = calculateThresholdsVigorous(age)

/**
 * BMR (basal metabolic rate) of a health profile.
 *
 * @return basal metabolic rate
 **/
fun HealthProfile.bmr(): Int = calculateBmr(age, weight, height, gender)


/**
 * Returns age on some instant
 *
 * @return age
 **/
fun HealthProfile.ageOn(time: Instant): Int {
    val zoneId = ZoneId.systemDefault()
    val timeLocalDate = time.toLocalDate(zoneId = zoneId)
    // A time before birth gives age 0 rather than a negative period.
    return if (timeLocalDate.isBefore(dateOfBirthInternal)) 0
    else Period.between(dateOfBirthInternal, timeLocalDate).years
}

/**
 * Calculate BMR for some instant
 *
 * @return BMR
 **/
fun HealthProfile.bmrOn(time: Instant): Int = calculateBmr(ageOn(time), weight, height, gender)

/**
 * Calculate HR threshold for moderate activity for some instant
 *
 * @return heart rate threshold for moderate activity
 **/
fun HealthProfile.hrThresholdsModerateOn(time: Instant): Int = calculateHrThresholdsModerate(ageOn(time))

/**
 * Calculate HR for some instant
 *
 * @return HR for vigorous activity
 **/
fun HealthProfile.hrThresholdsVigorousOn(time: Instant): Int = calculateThresholdsVigorous(ageOn(time))


private const val MODERATE_COEFFICIENT = 0.64
private const val VIGOROUS_COEFFICIENT = 0.76
private const val THRESHOLDS_OFFTAKE_VALUE = 208
private const val THRESHOLDS_AGE_MULTIPLIER = 0.7

/**
 * The age term comes first: for age 30, 208 - 21 = 187, then 187 * 0.64 = 119.68, which rounds to
 * 120.
 */
private fun calculateHrThresholdsModerate(age: Int) = positiveOrZero(
    ((THRESHOLDS_OFFTAKE_VALUE - age * THRESHOLDS_AGE_MULTIPLIER) * MODERATE_COEFFICIENT).roundToInt()
)

/**
 * Same base as the moderate threshold: for age 30, 187 * 0.76 = 142.12, which rounds to 142.
 */
private fun calculateThresholdsVigorous(age: Int) = positiveOrZero(
    ((THRESHOLDS_OFFTAKE_VALUE - age * THRESHOLDS_AGE_MULTIPLIER) * VIGOROUS_COEFFICIENT).roundToInt()
)

private const val BMR_WEIGHT_MULTIPLIER = 10
private const val BMR_HEIGHT_MULTIPLIER = 6.25
private const val BMR_AGE_MULTIPLIER = 5
private const val BMR_FEMALE_COEFFICIENT = 161
private const val BMR_MALE_COEFFICIENT = 5

/**
 * Rounding happens before clamping, so a negative result becomes 0. Example: a 70 kg, 175 cm,
 * 30-year-old male gives 700 + 1093.75 - 150 + 5 = 1648.75, which rounds to 1649.
 */
private fun calculateBmr(age: Int, weight: Double, height: Double, gender: Gender) = positiveOrZero(
    when (gender) {
        Gender.MALE -> maleBmr(weight, height, age).roundToInt()
        else -> femaleBmr(weight, height, age).roundToInt()
    }
)

//Based on Mifflin - St Jeor formula
private fun femaleBmr(weight: Double, height: Double, age: Int) =
    BMR_WEIGHT_MULTIPLIER * weight + height * BMR_HEIGHT_MULTIPLIER - age * BMR_AGE_MULTIPLIER - BMR_FEMALE_COEFFICIENT

/**
 * The male formula adds 5 where the female formula subtracts 161, a gap of 166 kcal for the same
 * inputs.
 */
private fun maleBmr(weight: Double, height: Double, age: Int) =
    BMR_WEIGHT_MULTIPLIER * weight + height * BMR_HEIGHT_MULTIPLIER - age * BMR_AGE_MULTIPLIER + BMR_MALE_COEFFICIENT
