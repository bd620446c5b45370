/*
 * Enumerates the eight named preset types used by Preset.
 */
package com.galvemex.logandevicesupport.features.model.programService

enum class PresetType {
    Comfort,
    Country,
    Clarity,
    Classical,
    Flat,
    Folk,
    JazzBlue,
    RockPop,
}
