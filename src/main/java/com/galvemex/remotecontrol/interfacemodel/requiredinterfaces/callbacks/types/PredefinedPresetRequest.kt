package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types

/**
 * An object to request adding a predefined preset from the host application.
 */
data class PredefinedPresetRequest(val purpose: PredefinedPresetPurpose, val displayName: String)
