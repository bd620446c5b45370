/*
 * Wraps an authentication failure in an IllegalStateException that carries either an
 * AuthenticationError or a plain message.
 */
package com.galvemex.mobileapps.patientinsights.utility

import com.galvemex.mobileapps.requiredinterface.AuthenticationError

internal class AuthenticationException private constructor(val error: AuthenticationError?, message: String, cause: Throwable?) : IllegalStateException(message, cause) {
    /**
     * The exception message is the error's toString text.
     */
    constructor(error: AuthenticationError, cause: Throwable? = null) : this(error, error.toString(), cause)
    /**
     * error stays null when the exception is built from a message.
     */
    constructor(message: String, cause: Throwable? = null) : this(null, message, cause)
}
