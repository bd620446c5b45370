/*
 * Builds the request headers for the web API: a JSON content type, the API key for the given
 * environment, and the token passed through unchanged as Authorization.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import com.galvemex.mobileapps.application.EnvironmentType
import com.galvemex.mobileapps.application.WebSecretConfigurator
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders

object WebUtils {
    fun getHeaders(
        token: String,
        webSecretConfigurator: WebSecretConfigurator,
        environmentType: EnvironmentType
    ): Headers {
        return mapOf(
            "Content-Type" to "application/json",
            "apikey" to webSecretConfigurator.getApiKey(environmentType),
            "Authorization" to token
        ).toHeaders()
    }
}
