/*
 * Forwards a preset kit feature registration cascade to the service's presets-changed handler. As
 * a function-typed object, it can be passed wherever a callback taking that cascade is expected.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

internal class PresetKitEventAction(private val service: BasicRemoteControlServiceImpl) :
    (RegistrationCascade<BasicRemoteControlServiceImpl, @JvmSuppressWildcards PresetKitFeature>) -> Unit {

    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, @JvmSuppressWildcards PresetKitFeature>) {
        service.handlePresetsChangedEvent(cascade = cascade)
    }
}
