/*
 * Holds weight, height, gender and birth date, built through the companion's create functions,
 * which validate before calling the internal constructor. The public create converts a Date and
 * delegates to the internal overload, whose now parameter lets checks run against a fixed day. Age
 * and the Date view of birth date are derived on every read.
 */
package com.galvemex.health.profile

import com.galvemex.health.utils.toDate
import com.galvemex.health.utils.toLocalDate
import java.time.LocalDate
import java.time.Period
import java.util.Date

data class HealthProfile internal constructor(
    val weight: Double,
    val height: Double,
    val gender: Gender,
    internal val dateOfBirthInternal: LocalDate
) {

    /**
     * Date of birth of the user
     */
    val dateOfBirth: Date get() = dateOfBirthInternal.toDate()

    /**
     * Counts completed years from birth to today on every read; someone born two years and eleven
     * months ago gives 2.
     */
    val age: Int get() = Period.between(dateOfBirthInternal, LocalDate.now()).years

    /**
     * Compares the four constructor values; hashCode below combines the same fields so equal
     * profiles hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HealthProfile

        if (weight != other.weight) return false
        if (height != other.height) return false
        if (gender != other.gender) return false
        if (dateOfBirthInternal != other.dateOfBirthInternal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + dateOfBirthInternal.hashCode()
        return result
    }

    companion object {
        /**
         * Inclusive bounds, in centimetres and kilograms, checked by create.
         */
        const val MIN_HEIGHT_CM: Double = 1.0
        const val MAX_HEIGHT_CM: Double = 1000.0
        const val MIN_WEIGHT_KG: Double = 1.0
        const val MAX_WEIGHT_KG: Double = 1000.0
        /**
         * Minimum age in years; the latest allowed birth date is this many years before now.
         */
        private const val MIN_AGE_YEARS = 2L

        /**
         * Creates a validated health profile, checked against the current date.
         */
        fun create(
            weight: Double,
            height: Double,
            gender: Gender,
            dateOfBirth: Date
        ): HealthProfile = create(weight, height, gender, dateOfBirth.toLocalDate())

        /**
         * Returns maximum acceptable [dateOfBirth] for [HealthProfile] object.
         */
        public fun maxBirthDate(): Date = getMaxBirthDate().toDate()

        /**
         * Returns the latest allowed birth date relative to [now].
         */
        internal fun getMaxBirthDate(now: LocalDate = LocalDate.now()): LocalDate = now.minusYears(MIN_AGE_YEARS)

        internal fun create(
            weight: Double,
            height: Double,
            gender: Gender,
            dateOfBirth: LocalDate,
            now: LocalDate = LocalDate.now()
        ): HealthProfile {
            // A NaN height or weight fails these range checks, and any failed check throws
            // IllegalArgumentException.
            require(height in MIN_HEIGHT_CM..MAX_HEIGHT_CM) {
                "Height is out of allowed range: $MIN_HEIGHT_CM...$MAX_HEIGHT_CM "
            }
            require(weight in MIN_WEIGHT_KG..MAX_WEIGHT_KG) {
                "Weight is out of allowed range: $MIN_WEIGHT_KG...$MAX_WEIGHT_KG "
            }
            val maxBirthDate = getMaxBirthDate(now)
            // Strict comparison: a birth date exactly two years before now is rejected, while one
            // day earlier passes.
            require(maxBirthDate > dateOfBirth) {
                val birthDateMax = maxBirthDate.toDate()
                val birthDateMin = dateOfBirth.toDate()
                val current = now.toDate()
                "Incorrect match of dates for the profile $birthDateMax, $birthDateMin, $current"
            }
            return HealthProfile(weight, height, gender, dateOfBirthInternal = dateOfBirth)
        }
    }
}
