package com.galvemex.health.profile

/**
 * Represents biological gender of a user.
 */
enum class Gender {
    FEMALE,
    MALE,
    /**
     * Any gender other than MALE, including UNDEFINED, is given the female BMR formula.
     */
    UNDEFINED,
}
