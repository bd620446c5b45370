/*
 * Lists the factory preset kinds that PresetName.Factory carries as its type.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit

enum class FactoryPresetType {
    RESTAURANT,
    MUSIC,
    TV,
    DNN_NOISE_REDUCTION
}
