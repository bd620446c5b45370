/*
 * Forwards preset kit events from a remote control registration cascade to the service's preset
 * kit handler.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

internal class RemoteControlPresetKitCascade(
        private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) -> Unit {
    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) {
        // There is no isRegistering check, so events raised during registration are forwarded as
        // well.
        service.handlePresetKitEvent(cascade)
    }
}
