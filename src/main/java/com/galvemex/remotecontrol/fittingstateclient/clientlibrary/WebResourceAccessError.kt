/*
 * Defines an exception that carries a kind of web request failure and a message. Helpers classify
 * an HTTP status code into a kind and map each kind onto the FittingStateErrorType of the same
 * name.
 */
package com.galvemex.remotecontrol.fittingstateclient.clientlibrary

import com.galvemex.remotecontrol.FittingStateErrorType

/*
 * A web request related error.
 */
data class WebResourceAccessError(
        val kind: ErrorKind,
        override val message: String?
) : Exception() {

    /*
     * Kind of a web request related error.
     */
    enum class ErrorKind {
        NO_INTERNET_CONNECTION,
        UNAUTHORIZED,
        REQUEST_TIMEOUT,
        BAD_REQUEST,
        INTERNAL_ERROR,
        GENERAL_SERVER_ERROR
    }

    companion object {

        /**
         * Checks run top to bottom: 400 gives BAD_REQUEST, and 401 or 403 give UNAUTHORIZED. Any
         * other 4xx, such as 404 or 429, gives INTERNAL_ERROR, and everything else, including 2xx
         * and 500, gives GENERAL_SERVER_ERROR.
         */
        fun codeToKind(code: Int) = when {
            code == 400 -> ErrorKind.BAD_REQUEST
            code == 401 || code == 403 -> ErrorKind.UNAUTHORIZED
            code == 404 || 400 <= code && code < 500 -> ErrorKind.INTERNAL_ERROR
            else -> ErrorKind.GENERAL_SERVER_ERROR
        }

        /**
         * The when has no else branch, so adding an ErrorKind requires a new branch here.
         */
        fun toFittingStateErrorType(kind: ErrorKind): FittingStateErrorType {
            return when (kind)
            {
                ErrorKind.NO_INTERNET_CONNECTION -> FittingStateErrorType.NO_INTERNET_CONNECTION
                ErrorKind.UNAUTHORIZED -> FittingStateErrorType.UNAUTHORIZED
                ErrorKind.REQUEST_TIMEOUT -> FittingStateErrorType.REQUEST_TIMEOUT
                ErrorKind.BAD_REQUEST -> FittingStateErrorType.BAD_REQUEST
                ErrorKind.INTERNAL_ERROR -> FittingStateErrorType.INTERNAL_ERROR
                ErrorKind.GENERAL_SERVER_ERROR -> FittingStateErrorType.GENERAL_SERVER_ERROR
            }
        }
    }
}
