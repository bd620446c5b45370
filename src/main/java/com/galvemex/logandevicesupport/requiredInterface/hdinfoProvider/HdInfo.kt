/*
 * Gathers supported objects, named dimension lengths and the file system layout into one value.
 */
package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

import com.galvemex.logandevicesupport.features.model.programService.EqualizerPresets

/**
 * Equalizer presets and the ambient balance offset are nullable, so callers must handle their
 * absence.
 */
data class HdInfo(
    val supportedObjects: HiSupportedObjects,
    val dimensionsLength: Map<String, Int>,
    val fileSystemInfo: FileSystemInfo,
    val equalizerPresets: EqualizerPresets?,
    val ambientBalanceNominalOffset: Int?
)
