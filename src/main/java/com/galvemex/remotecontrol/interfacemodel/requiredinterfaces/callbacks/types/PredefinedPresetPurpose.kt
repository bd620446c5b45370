/*
 * Preset purposes used by preset requests, localization and add-completion callbacks.
 */
package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types

enum class PredefinedPresetPurpose {
    TV,
    MUSIC,
    RESTAURANT,
    DNN_NOISE_REDUCTION
}
