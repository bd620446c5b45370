/*
 * Validates the goal field text, checking the digit format and the range separately.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.utils

/**
 * Checks of the numbers typed into the health goal field: digits only (an empty field is allowed,
 * so it can be cleared), and whether a number lies within a goal's range.
 */
object NumberMatcher {

    private val digits = Regex("[0-9]*")

    /**
     * Digit strings too large for a Long fail; for example, twenty nines gives false. Empty text
     * passes.
     */
    fun isValidLongNumber(input: String): Boolean =
        digits.matches(input) && (input.isEmpty() || input.toLongOrNull() != null)

    /**
     * Empty or non-numeric text counts as out of range. Both bounds are inclusive.
     */
    fun checkNumberInRange(input: String, startRange: Long, endRange: Long): Boolean =
        input.toLongOrNull()?.let { it in startRange..endRange } ?: false
}
