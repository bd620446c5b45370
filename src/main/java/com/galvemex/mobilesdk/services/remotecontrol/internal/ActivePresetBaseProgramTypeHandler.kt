/*
 * Receives a registration cascade whose target is a Preset and hands it unchanged to the service's
 * updateAdjustmentBaseProgramType, adding no logic of its own.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset

internal class ActivePresetBaseProgramTypeHandler(
    private val service: AdvancedRemoteControlServiceImpl
) : Function1<RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>, Unit> {
    override fun invoke(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>) {
        service.updateAdjustmentBaseProgramType(cascade)
    }
}
