package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types.PredefinedPresetPurpose

/**
 * A callback to inform the host application to add predefined presets with the given purposes.
 */
interface AddPredefinedPresetsCallback {

    /**
    This callback will be called after the host application has added presets for as many of the requested purposes as possible.
    @param successfullyAdded: the purposes of the presets which were added
     */
    fun completed(successfullyAdded: List<PredefinedPresetPurpose>?)
}
