package com.galvemex.monitoring.common

/**
 * The mask is one character, so each hidden character becomes one asterisk and the result keeps
 * the input's length.
 */
private const val REDACTION_CHARACTER = "*"
private const val REDACTION_LENGTH = 2
/**
 * Redacts all but the last [REDACTION_LENGTH] characters of this string if its length is greater than [REDACTION_LENGTH] by
 * replacing them with the [REDACTION_CHARACTER].
 * If its length is not greater than [REDACTION_LENGTH], the whole string is replaced.
 */
fun String.redactForPrivacy(): String =
    if (length > REDACTION_LENGTH) {
        // For "123456" this masks indices 0 to 3, giving "****56".
        replaceRange(
            startIndex = 0,
            endIndex = length - REDACTION_LENGTH,
            replacement = REDACTION_CHARACTER.repeat(length - REDACTION_LENGTH)
        )
    } else {
        // With two or fewer characters nothing is kept: "ab" becomes "**", and an empty string
        // stays empty.
        REDACTION_CHARACTER.repeat(length)
    }
