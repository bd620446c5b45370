package com.galvemex.remotecontrol.interfacemodel.features.presetkit

import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.AutomatFeature

/**
 * A fitted preset adds only the optional automat feature to Preset.
 */
interface FittedPreset : Preset {
    /**
     * If not automatized, null is returned.
     */
    val automat: AutomatFeature?
}
