package com.galvemex.health.cache

import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.internal.HealthFeatureGroup

/**
 * This data class is used to build a read request object for the reader entities.
 * It gathers all information about a feature group (feature groups are defined by the "seqNumber" that the device provides)
 */
internal data class FetchGroup(
  val group: HealthFeatureGroup,
  val groupElements: List<HealthFeature>,
  val seqNumbers: SeqNumbers
)
