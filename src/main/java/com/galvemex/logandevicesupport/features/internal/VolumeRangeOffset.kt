package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.VolumeObject
import com.galvemex.communicationtypes.generated.VolumeRange

/**
 * Groups one volume reading with its range and optional offset, reference and full range; only
 * attenuationState and activeScenarioContext are var and can be changed in place.
 */
internal data class VolumeRangeOffset(
    val volume: VolumeObject,
    val range: VolumeRange,
    val volumeOffset: VolumeObject?,
    val reference: VolumeObject?,
    val fullRange: VolumeRange?,
    var attenuationState: Boolean,
    var activeScenarioContext: ActiveScenarioContext?,
)
