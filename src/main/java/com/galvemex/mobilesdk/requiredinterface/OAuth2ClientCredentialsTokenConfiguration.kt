package com.galvemex.mobilesdk.requiredinterface

/**
 * Authorization parameter required for the OAuth2 client credentials flow.
 */
interface OAuth2ClientCredentialsTokenConfiguration {

    /**
     * Identifies the address of the token endpoint.
     */
    val tokenServerUrl: String

    /**
     * The timeout for retrieval of the token in milliseconds. This describes the time after which a
     * token request is considered as failed.
     */
    val timeout: Double

    /**
     * Identifies the application.
     */
    val clientID: String

    /**
     * Secret string for the application.
     */
    val clientSecret: String

    /**
     * The scopes for which the token should be granted.
     */
    val scopes: String

    /**
     * Specifies the grant type of the token request for the specified scopes.
     */
    val grantType : String
}
