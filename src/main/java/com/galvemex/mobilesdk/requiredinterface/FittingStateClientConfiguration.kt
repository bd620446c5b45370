package com.galvemex.mobilesdk.requiredinterface

/**
 * Configuration for the client that connects to the Fitting State Service.
 */
interface FittingStateClientConfiguration {

    /**
     * The URL of the Fitting State Service.
     */
    val fittingStateUrl : String

    /**
     * The timeout (in milliseconds) for a retrieval of a fitting state. This describes the maximum waiting time for a
     * request.
     */
    val singleTimeout : Double

    /**
     * The total timeout (in milliseconds) for a retrieval of a fitting state.
     */
    val totalTimeout : Double

    /**
     * A polling interval (in milliseconds) to check the current status of loading a state
     */
    val pollingInterval : Double

    /**
     * The configuration to retrieve an access token
     */
    val tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration
}
