/*
 * Groups the default equalizer presets with per-program-type preset lists.
 */
package com.galvemex.logandevicesupport.features.model.programService

data class EqualizerPresets(
    val defaultPresets: List<Preset>,
    val programPresets: Map<ProgramType, List<Preset>>
)
