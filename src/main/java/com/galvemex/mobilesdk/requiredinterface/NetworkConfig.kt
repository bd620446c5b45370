package com.galvemex.mobilesdk.requiredinterface

/**
 * Network configuration for connecting to the backend.
 */
interface NetworkConfig {

    /**
     * The API Base URL to connect to the backend instance. This defines the backend instance to be addressed.
     */
    val apiBaseUrl: String

    /**
     * Identifies the API key of the hearing care professional app.
     */
    val apiKey: String

    /**
     * The object which conforms to the [UserAgent] interface.
     */
    val userAgent: UserAgent

    /**
     * The object which conforms to the [AuthToken] interface.
     */
    val authToken: AuthToken
}
