/*
 * Resets the cros balance feature against the preset carried by a registration cascade, as a
 * no-argument function that can be scheduled and run later.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset

internal class ActivePresetCascadeAction(private val service: BasicRemoteControlServiceImpl, private val cascade: RegistrationCascade<BasicRemoteControlServiceImpl, Preset>) :
    () -> Unit {

    override fun invoke() {
        // Puts the service in scope as receiver so the call below resolves inside it.
        with(service) {
            cascade.recurringResettingFeature(
                localTarget = cascade.target.crosBalance,
                feature = service._crosBalance,
                preset = cascade.target
            )
        }
    }
}
