/*
 * Closed set of preset names. Fitted names come from the program type and streaming source,
 * factory names from a fixed type, and custom names from free text.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit

sealed class PresetName {
    data class Fitted(
        val type: ProgramType,
        val streamingSourceType: StreamingSourceType?,
        val streamingSourceInstanceNr: Int?,
    ) : PresetName()

    data class Factory(
        val type: FactoryPresetType,
    ) : PresetName()

    data class Custom(val name: String) : PresetName()
}
