/*
 * Handles a preset registration cascade once it has finished registering. It passes an
 * ActivePresetCascadeAction to the service's asyncCondLogDisposed, together with a message naming
 * a disposed service.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset

internal class ActivePresetRegistrationCallback(private val service: BasicRemoteControlServiceImpl) :
    (RegistrationCascade<BasicRemoteControlServiceImpl, @JvmSuppressWildcards Preset>) -> Unit {

    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, @JvmSuppressWildcards Preset>) {
        // Nothing is scheduled while the cascade is still registering.
        if (!cascade.isRegistering) {
            service.asyncCondLogDisposed(
                "Cannot handlePresetsChangedEvent, reason: service disposed",
                ActivePresetCascadeAction(service, cascade)
            )
        }
    }
}
