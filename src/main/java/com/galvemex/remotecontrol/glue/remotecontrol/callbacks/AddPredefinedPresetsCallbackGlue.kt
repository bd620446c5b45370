package com.galvemex.remotecontrol.glue.remotecontrol.callbacks

import com.galvemex.remotecontrol.AddPredefinedPresetsCallback
import com.galvemex.remotecontrol.PredefinedPresetPurpose

/**
 * Adapts an interface-model AddPredefinedPresetsCallback so it can be handed to code expecting the
 * com.galvemex.remotecontrol callback type.
 */
class AddPredefinedPresetsCallbackGlue(
    val callback: com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.AddPredefinedPresetsCallback,
) : AddPredefinedPresetsCallback {

    override fun completed(successfullyAdded: ArrayList<PredefinedPresetPurpose>?) {
        // A null list passes through as null rather than becoming empty; each purpose is converted
        // one by one, keeping order.
        callback.completed(successfullyAdded?.map(PredefinedPresetPurpose::toPredefinedPresetPurpose))
    }
}
