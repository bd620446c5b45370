/*
 * Builds a new FittingStateClient on every call, reading configProvider.configuration each time,
 * so later clients get whatever configuration is current. Each client gets its own OAuth2
 * client-credentials token provider, built from that configuration's tokenConfiguration, and all
 * of them share the one analyticsLogger.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.remotecontrol.FittingStateClientFactory
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider.OAuth2ClientCredentialsTokenProvider
import com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClient
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.WebApiClientConfigProvider

/**
 * An implementation of [FittingStateClientFactory] that will produce [FittingStateClient]s
 * */
internal class FittingStateClientFactoryImpl(
    private val configProvider: WebApiClientConfigProvider,
    private val analyticsLogger: AnalyticsLoggerImpl
    ) : FittingStateClientFactory {
    override fun createFittingStateClient() =
        configProvider.configuration.let { configuration ->
            FittingStateClient(
                configuration,
                OAuth2ClientCredentialsTokenProvider(configuration.tokenConfiguration),
                analyticsLogger)
        }
}
