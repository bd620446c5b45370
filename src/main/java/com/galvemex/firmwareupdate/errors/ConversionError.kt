/*
 * Defines the errors raised when a conversion fails, as a sealed hierarchy so callers can match on
 * each case. Every subtype passes a message, and a cause where it has one, up to Error.
 */
package com.galvemex.firmwareupdate.errors

sealed class ConversionError(message: String, throwable: Throwable? = null) : Error(message, throwable) {
    data class InvalidFormat(
        val reason: String,
        val throwable: Throwable? = null
    ) : ConversionError(reason, throwable) {

        /**
         * Folds the device identifier into reason and leaves no cause. For example, ("bad header",
         * "D1") gives the reason "bad header (D1)".
         */
        constructor(reason: String, deviceIdentifier: String) : this(
            reason = "$reason ($deviceIdentifier)"
        )
    }

    data class InvalidVersion(
        val reason: String,
        val error: Throwable
    ) : ConversionError(reason, error)

    data class MissingAttribute(
        val reason: String,
        val deviceIdentifier: String
    ) : ConversionError(message = "$reason ($deviceIdentifier)")

    data class Base64Encoding(
        val reason: String,
        val error: Throwable?
    ) : ConversionError(reason, error)

    data class NothingToConvert(
        val reason: String,
        val error: Throwable? = null
    ) : ConversionError(reason, error)
}
