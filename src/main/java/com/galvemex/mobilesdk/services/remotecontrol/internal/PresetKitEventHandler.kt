/*
 * Passes every RemoteControl cascade it receives straight to the service's handlePresetKitEvent,
 * with no filtering and no state of its own.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

internal class PresetKitEventHandler(
    private val service: AdvancedRemoteControlServiceImpl
) : Function1<RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>, Unit> {

    override fun invoke(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>) {
        service.handlePresetKitEvent(cascade)
    }
}
