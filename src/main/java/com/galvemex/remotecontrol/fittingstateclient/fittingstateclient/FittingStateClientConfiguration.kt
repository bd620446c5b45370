/*
 * Holds the immutable token, timing, endpoint, key and user-agent settings; FittingStateClient
 * copies the polling-related ones into each request's polling configuration.
 */
package com.galvemex.remotecontrol.fittingstateclient.fittingstateclient

import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.OAuth2ClientCredentialsTokenConfiguration

data class FittingStateClientConfiguration(
        val tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration,
        val totalTimeout: Double,
        val singleTimeout: Double,
        val pollingInterval: Double,
        val fittingStateUrl: String,
        val eventUrl: String,
        val apiKey: String,
        val userAgent: String)
