/*
 * Turns the callback-based token request of AuthenticationService into a suspend call that returns
 * the token or throws AuthenticationException.
 */
package com.galvemex.mobileapps.patientinsights.utility

import com.galvemex.mobileapps.requiredinterface.AuthenticationError
import com.galvemex.mobileapps.requiredinterface.AuthenticationReceiver
import com.galvemex.mobileapps.requiredinterface.AuthenticationResult
import com.galvemex.mobileapps.requiredinterface.AuthenticationService

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

// Extension function to adjust the API shape of the oAuth interface
suspend fun AuthenticationService.getToken(anonymous: Boolean = false): String {
    // Suspends until the receiver's receive callback resumes the continuation with the result.
    val result = suspendCancellableCoroutine<AuthenticationResult> { continuation ->
        val receiver = object : AuthenticationReceiver() {
            override fun receive(result: AuthenticationResult) {
                continuation.resume(result)
            }
        }
        
        // When anonymous is true, the anonymous token request is used instead of the regular one.
        if (anonymous) {
            getAnonymousTokenAsync(receiver)
        } else {
            getTokenAsync(receiver)
        }
    }

    // A null error or NONE counts as success, and any other error is thrown.
    result.error?.also {
        if (it != AuthenticationError.NONE) {
            throw AuthenticationException(it)
        }
    }
    // Even without an error, a missing token is treated as a failure.
    return result.token ?: throw AuthenticationException("token is null")
}
