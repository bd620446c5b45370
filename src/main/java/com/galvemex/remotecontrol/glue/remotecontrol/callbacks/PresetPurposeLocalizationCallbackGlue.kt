package com.galvemex.remotecontrol.glue.remotecontrol.callbacks

import com.galvemex.remotecontrol.PredefinedPresetPurpose
import com.galvemex.remotecontrol.PresetPurposeLocalizationCallback

/**
 * Used where the com.galvemex.remotecontrol side asks for a display string for a purpose.
 */
class PresetPurposeLocalizationCallbackGlue(
    val callback: com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.PresetPurposeLocalizationCallback,
) : PresetPurposeLocalizationCallback {

    override fun localize(purpose: PredefinedPresetPurpose): String {
        // The returned string comes straight from the wrapped callback.
        return callback.localize(purpose.toPredefinedPresetPurpose())
    }
}
