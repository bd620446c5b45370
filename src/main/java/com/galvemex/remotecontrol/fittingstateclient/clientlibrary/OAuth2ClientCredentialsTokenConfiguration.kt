package com.galvemex.remotecontrol.fittingstateclient.clientlibrary

/**
 * Configuration parameters for fetching a client credentials grant OAuth2 token.
 *
 * @param tokenServerUrl a URL to a token endpoint implementing client credentials grant OAuth2.
 * @param timeout a time interval to wait for a response from the token server before
 *        abandoning the request.
 */
data class OAuth2ClientCredentialsTokenConfiguration(
    val timeout: Double,
    val tokenServerUrl: String,
    val clientId: String,
    val clientSecret: String,
    val scopes: String
)
