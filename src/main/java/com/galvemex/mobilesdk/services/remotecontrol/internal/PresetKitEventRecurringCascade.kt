/*
 * On each invocation, registers a handler for the ID property of the preset kit's active preset,
 * and that handler passes its receiver to the service's ID-change handler.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty

// Registers a recurring handler on the active preset that reacts to changes of its ID.
internal class PresetKitEventRecurringCascade(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) -> Unit {
    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) {
        // The active preset is read once per invocation and handed to recurring as it is,
        // including when it is null.
        cascade.recurring(cascade.target.active) {
            // Only the ID property is handled here, so changes to any other preset property do not
            // reach the service through this callback.
            handle(PresetTrackableProperty.ID) {
                service.handleActivePresetIdChangedEvent(this)
            }
        }
    }
}
