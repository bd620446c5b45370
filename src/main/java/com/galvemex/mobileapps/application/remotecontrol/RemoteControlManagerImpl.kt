/*
 * Exposes remote control properties and actions by delegating everything to one ServiceManager
 * built from the injected provider. Each property flow comes from serviceStartingFlow, given a
 * lambda that names the matching property on the service. whileStarted hands the action block
 * straight to the same manager, so the flows and the actions go through a single shared manager.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.services.ServiceManager

class RemoteControlManagerImpl(
    remoteControlServiceProvider: RemoteControlServiceProvider
) : RemoteControlManager {

    /**
     * One manager per instance; all nine flows and whileStarted use it.
     */
    private val serviceManager = ServiceManager(remoteControlServiceProvider)

    override val clarityControlValue = serviceManager.serviceStartingFlow { clarityControlValue }

    override val clarityControlAvailable = serviceManager.serviceStartingFlow { clarityControlAvailable }

    override val comfortControlValue = serviceManager.serviceStartingFlow { comfortControlValue }

    override val comfortControlAvailable = serviceManager.serviceStartingFlow { comfortControlAvailable }

    override val ambientBalanceValue = serviceManager.serviceStartingFlow { ambientBalanceValue }

    override val ambientBalanceRange = serviceManager.serviceStartingFlow { ambientBalanceRange }

    override val ambientBalanceAvailable = serviceManager.serviceStartingFlow { ambientBalanceAvailable }

    override val directionalityControlValue = serviceManager.serviceStartingFlow { directionalityControlValue }

    override val directionalityControlAvailable = serviceManager.serviceStartingFlow { directionalityControlAvailable }

    /**
     * Returns whatever the block returns.
     */
    override suspend fun <T> whileStarted(performActions: suspend RemoteControlActions.() -> T) = serviceManager.whileStarted(performActions)
}
