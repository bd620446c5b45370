/*
 * Models the outcome of an API call: Success holds the decoded payload, while the Failure subtypes
 * expose a message and a Throwable.
 */
package com.galvemex.firmwareupdate.network

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError

sealed class ApiResponseResult<out T> {
    data class Success<out T>(val value: T) : ApiResponseResult<T>()

    sealed class Failure : ApiResponseResult<Nothing>() {
        abstract val message: String?
        abstract val error: Throwable
        /**
         * Only GenericError carries a numeric code; an in-body ChinookError reports null.
         */
        val errorCode: Int? get() = when (this) {
            is GenericError -> code
            is ChinookError -> null
        }
    }

    data class GenericError(
        val code: Int? = null,
        override val error: Throwable
    ) : Failure() {
        override val message = error.message
    }

    // Failure reported inside the response body through resultCode and errorCodes
    data class ChinookError(
        val errorCodes: List<String>
    ) : Failure() {
        /**
         * For errorCodes ["A", "B"] the reason reads "A, B"; an empty list leaves the reason
         * blank.
         */
        override val message = "Server could not prepare firmware delta image. " +
                "Reason: ${errorCodes.joinToString()}"

        /**
         * A new Throwable wrapping message is built on every read.
         */
        override val error: Throwable
            get() = FirmwareUpdateError.Network(Error(message), emptyList())

        enum class ResultCode(val value: String) {
            SUCCESS("Success"),
            IN_PROGRESS("InProgress"),
            ERROR("Error")
        }
    }
}
