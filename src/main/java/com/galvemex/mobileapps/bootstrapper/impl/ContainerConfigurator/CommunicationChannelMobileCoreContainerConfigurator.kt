/*
 * Wires the mobile-core communication bridge into the dependency container; configure registers
 * nothing, so all work happens in postConfigure. That step needs a Context and a PlatformLogger
 * already resolvable, then builds, activates and registers the bridge under the public bridge
 * type.
 */
package com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator

import android.content.Context

import com.galvemex.mobileapps.communicationchannelmobilecore.impl.mobilecorebridge.MobileCoreBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge as CommunicationChannelMobileCoreMobileCoreBridge
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

class CommunicationChannelMobileCoreContainerConfigurator : AbstractContainerConfigurator() {
    override fun configure(containerRegistrar: ContainerRegistrar?) {
        // does nothing
    }

    override fun postConfigure(
        containerResolver: ContainerResolver?,
        containerRegistrar: ContainerRegistrar?
    ) {
        super.postConfigure(containerResolver, containerRegistrar)

        // A null resolver or an unresolvable Context both end here with an IllegalStateException
        // rather than building a bridge without a Context.
        val context =
            containerResolver?.resolve(Context::class.java) ?: throw IllegalStateException("Context should be registered the container")

        val logger = containerResolver!!.resolve(PlatformLogger::class.java)!!

        // The bridge is activated before registration, so anything that later resolves the public
        // bridge type receives an instance that is already active.
        val mobileCoreBridge = MobileCoreBridge(context, logger)
            .apply { activate() }
        containerRegistrar?.registerSingletonInstance(mobileCoreBridge, CommunicationChannelMobileCoreMobileCoreBridge::class.java)
    }
}
