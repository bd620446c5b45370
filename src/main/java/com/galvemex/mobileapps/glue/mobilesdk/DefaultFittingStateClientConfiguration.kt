/*
 * Provides fixed timing and token settings for the SDK's fitting-state client. Timeouts and the
 * polling interval come from companion constants. The OAuth2 token configuration is built once, at
 * construction, as an anonymous object.
 */
package com.galvemex.mobileapps.glue.mobilesdk

import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.OAuth2ClientCredentialsTokenConfiguration

class DefaultFittingStateClientConfiguration : FittingStateClientConfiguration {

    override val tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration = getOauth2Token()
    override val totalTimeout: Double = TOTAL_TIME_OUT
    override val singleTimeout: Double = SINGLE_TIME_OUT
    /**
     * pollingInterval is the only mutable setting, so callers may change it after construction
     * while the other values stay as initialised.
     */
    override var pollingInterval: Double = POLLING_INTERVAL

    override val fittingStateUrl: String = ""

    private fun getOauth2Token(): OAuth2ClientCredentialsTokenConfiguration = object :
        OAuth2ClientCredentialsTokenConfiguration {
        // The token timeout reuses SINGLE_TIME_OUT, so changing that constant changes both
        // singleTimeout and the token request timeout.
        override val timeout: Double = SINGLE_TIME_OUT
        override val tokenServerUrl: String = ""
        override val clientID: String = ""
        override val clientSecret: String = ""
        override val scopes: String = ""
        override val grantType: String = ""
    }

    companion object {
        private const val TOTAL_TIME_OUT: Double = 60.0
        private const val SINGLE_TIME_OUT: Double = 30.0
        private const val POLLING_INTERVAL = 0.15
    }
}
