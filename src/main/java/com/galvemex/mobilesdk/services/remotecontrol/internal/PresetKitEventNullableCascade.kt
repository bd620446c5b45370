/*
 * Adapts the service's active-preset handler to a function over preset kit registration cascades,
 * so it can be passed wherever such a callback is expected.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

// Forwards changes of the active preset to the service.
internal class PresetKitEventNullableCascade(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) -> Unit {
    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) {
        // The cascade is passed on as is, and unlike the error and warning callbacks, calls made
        // while registering are not skipped.
        service.handleActivePresetChangedEvent(cascade)
    }
}
