/*
 * Callback for a Preset cascade, registered by AdjustmentStateRecurringRegistration for the
 * adjustment-state property, that forwards the cascade unchanged to the service's
 * handleAdjustmentStateChangedEvent.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset

internal class AdjustmentStateCallback(
    private val service: AdvancedRemoteControlServiceImpl
) : Function1<RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>, Unit> {

    override fun invoke(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>) {
        service.handleAdjustmentStateChangedEvent(cascade)
    }

}
