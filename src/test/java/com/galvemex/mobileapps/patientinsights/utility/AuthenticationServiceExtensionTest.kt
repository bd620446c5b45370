/*
 * Checks the suspending getToken extension on AuthenticationService. It returns the token passed
 * to the receiver, and it calls getTokenAsync or getAnonymousTokenAsync depending on its anonymous
 * flag. On failure it throws IllegalStateException, with the error's name as the message when
 * there is an error, or "token is null" when there is neither a token nor an error. runBlocking
 * lets the tests call it.
 */
package com.galvemex.mobileapps.patientinsights.utility

import com.galvemex.mobileapps.requiredinterface.AuthenticationError
import com.galvemex.mobileapps.requiredinterface.AuthenticationReceiver
import com.galvemex.mobileapps.requiredinterface.AuthenticationResult
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthenticationServiceExtensionTest {

    /** Answers every token request with the given result and notes which kind was asked for. */
    private class AnsweringAuthenticationService(private val result: AuthenticationResult) : AuthenticationService() {
        /**
         * Records the order of the requests, so the test can check which kind each call asked for.
         */
        val requests = mutableListOf<String>()

        override fun getTokenAsync(authenticationReceiver: AuthenticationReceiver) {
            requests.add("user")
            // The answer comes inside the call, before getTokenAsync returns. This covers a
            // receiver that is called before the caller could suspend.
            authenticationReceiver.receive(result)
        }

        override fun getAnonymousTokenAsync(authenticationReceiver: AuthenticationReceiver) {
            requests.add("anonymous")
            authenticationReceiver.receive(result)
        }
    }

    @Test
    fun getTokenReturnsTheTokenTheServiceAnswersAndAsksForTheRequestedKind() = runBlocking {
        val service = AnsweringAuthenticationService(AuthenticationResult("token-1", AuthenticationError.NONE))

        assertEquals("token-1", service.getToken())
        assertEquals("token-1", service.getToken(anonymous = true))
        assertEquals(listOf("user", "anonymous"), service.requests)
    }

    @Test
    fun getTokenThrowsTheServiceErrorAndAMissingToken() = runBlocking {
        val failed = runCatching {
            AnsweringAuthenticationService(AuthenticationResult(null, AuthenticationError.CLIENT_SECRET_MISSING)).getToken()
        }.exceptionOrNull()
        // The error's name becomes the exception's message.
        assertEquals("CLIENT_SECRET_MISSING", (failed as IllegalStateException).message)

        val noToken = runCatching {
            // A null error with a null token gives "token is null".
            AnsweringAuthenticationService(AuthenticationResult(null, null)).getToken()
        }.exceptionOrNull()
        assertEquals("token is null", (noToken as IllegalStateException).message)
    }
}
