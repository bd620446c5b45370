/*
 * Pairs a preset type with its list of byte values.
 */
package com.galvemex.logandevicesupport.features.model.programService

data class Preset(
    val type: PresetType,
    val values: List<Byte>
)
