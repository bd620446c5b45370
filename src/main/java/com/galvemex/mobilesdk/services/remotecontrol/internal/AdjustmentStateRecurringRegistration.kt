/*
 * Subscribes a Preset to the ADJUSTMENT_STATE trackable property, so that each change of that
 * property reaches an AdjustmentStateCallback bound to the same service.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RecurringHandler
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty

internal class AdjustmentStateRecurringRegistration(
    private val service: AdvancedRemoteControlServiceImpl
) : Function1<RecurringHandler<AdvancedRemoteControlServiceImpl, Preset, PresetTrackableProperty>, Unit> {

    override fun invoke(recurring: RecurringHandler<AdvancedRemoteControlServiceImpl, Preset, PresetTrackableProperty>) {
        // Only adjustment state is handled here, and other trackable properties of the preset get
        // no callback from this registration.
        recurring.handle(
            PresetTrackableProperty.ADJUSTMENT_STATE,
            AdjustmentStateCallback(service)
        )
    }

}
