package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types.PredefinedPresetPurpose

/**
 * A callback to get a localized string from a Preset purpose
 * This is to be provided from the SDK user and provides a method to localize a PredefinedPresetPurpose.
 */
interface PresetPurposeLocalizationCallback {

    /**
     * Returns the display text the host application shows for the given purpose.
     */
    fun localize(purpose: PredefinedPresetPurpose): String
}
