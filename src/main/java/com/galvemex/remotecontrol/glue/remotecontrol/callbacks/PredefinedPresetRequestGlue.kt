/*
 * Builds a com.galvemex.remotecontrol PredefinedPresetRequest from the interface-model request,
 * converting purpose through the purpose mapping and passing displayName unchanged.
 */
package com.galvemex.remotecontrol.glue.remotecontrol.callbacks

import com.galvemex.remotecontrol.PredefinedPresetRequest

fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types.PredefinedPresetRequest.toDjinniPredefinedPresetRequest(): PredefinedPresetRequest = PredefinedPresetRequest(
    purpose.toDjinniPredefinedPresetPurpose(),
    displayName,
)
