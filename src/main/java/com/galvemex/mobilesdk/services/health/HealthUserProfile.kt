package com.galvemex.mobilesdk.services.health

import com.galvemex.health.profile.bmr
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.health.internal.HealthCompApiImpl
import com.galvemex.mobilesdk.services.health.internal.toComponentProfile

import java.util.Calendar
import java.util.Date

/**
 * A set of all necessary user properties used for health calculations.
 *
 * @property dateOfBirth The date of birth of the user.
 * @property height The height of the user in centimeters.
 * @property weight The weight of the user in kilograms.
 * @property gender The user's gender.
 */
public data class HealthUserProfile(
    val dateOfBirth: Date,
    val height: Double,
    val weight: Double,
    val gender: Gender,
) {
    /**
     * Validates the profile by converting it; invalid input is reported as out of range.
     */
    init {
        // Conversion is used only as a check; its result is discarded, so construction fails for
        // any profile the component rejects.
        try {
            this.toComponentProfile()
        } catch (e: Exception) {
            // Every exception from the conversion becomes an out-of-range argument error, keeping
            // its message when one exists.
            throw SMException(
                SMError.InvalidArgument(
                    InvalidArgumentReason.OutOfRange(
                        message = e.message ?: "Input is out of range.",
                    ),
                ),
            )
        }
    }

    /**
     * youngestDateOfBirth returns a new Date each call, so callers mutating it cannot change the
     * shared value.
     */
    public companion object {
        /**
         * The youngest date of birth that can be set.
         */
        public val youngestDateOfBirth: Date
            get() = Date(HealthCompApiImpl.getYoungestDob().time)

        /**
         * The minimum height for the user flow.
         */
        public const val MIN_HEIGHT_CM: Double = 1.0

        /**
         * The maximum height for the user flow.
         */
        public const val MAX_HEIGHT_CM: Double = 1000.0

        /**
         * The minimum weight for the user flow.
         */
        public const val MIN_WEIGHT_KG: Double = 1.0

        /**
         * The maximum weight for the user flow.
         */
        public const val MAX_WEIGHT_KG: Double = 1000.0
    }

    /**
     * Computes the basal metabolic rate of this profile.
     * The basic metabolic rate is the number of calories required to keep your body functioning at
     * rest. Some people refer to this number as their metabolism.
     * The user must be at least as old as [com.galvemex.mobilesdk.services.health.HealthUserProfile.youngestDateOfBirth].
     */
    public fun bmr(): Int {
        // The profile is converted again on each call; nothing is cached.
        return this.toComponentProfile().bmr()
    }

    override fun hashCode(): Int {
        // Only the calendar day of the birth date takes part, matching equals
        val calendar = Calendar.getInstance().apply { time = dateOfBirth }
        // Calendar uses the default time zone, so two instants on the same local day hash alike;
        // changing fields here must be mirrored in equals.
        var result = calendar[Calendar.YEAR]
        result = 31 * result + calendar[Calendar.MONTH]
        result = 31 * result + calendar[Calendar.DAY_OF_MONTH]
        result = 31 * result + height.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + gender.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HealthUserProfile

        // Only year, month and day are compared; two births at different times on the same local
        // day are equal.
        val thisCal = Calendar.getInstance().apply { time = dateOfBirth }
        val otherCal = Calendar.getInstance().apply { time = other.dateOfBirth }

        if (thisCal[Calendar.YEAR] != otherCal[Calendar.YEAR]) {
            return false
        }
        if (thisCal[Calendar.MONTH] != otherCal[Calendar.MONTH]) {
            return false
        }
        if (thisCal[Calendar.DAY_OF_MONTH] != otherCal[Calendar.DAY_OF_MONTH]) {
            return false
        }

        // Doubles compare by value here, so 0.0 and -0.0 are equal while their hashCode values
        // differ.
        if (height != other.height) return false
        if (weight != other.weight) return false
        if (gender != other.gender) return false

        return true
    }
}
