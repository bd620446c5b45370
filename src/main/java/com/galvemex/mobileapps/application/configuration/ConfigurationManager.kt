package com.galvemex.mobileapps.application.configuration

/**
 * Exposes the configuration properties as flows, and gives access to actions only inside
 * whileStarted, so that actions run while the service is started.
 */
interface ConfigurationManager : ConfigurationProperties {

    /**
     * Invokes the supplied [performActions] with a reference to [ConfigurationActions]
     * as long as a configuration service is started.
     *
     * @param performActions Callback to perform the actions.
     * @return The return value of the invoked [performActions].
     */
    suspend fun <T> whileStarted(performActions: suspend (ConfigurationActions) -> T): T
}
