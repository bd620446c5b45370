package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces

import com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClientConfiguration

/**
 * Provides the configuration of the fitting state client.
 */
interface WebApiClientConfigProvider {
    /**
     * Configuration handed to the fitting state client; read through this property.
     */
    val configuration: FittingStateClientConfiguration
}
