package com.galvemex.logandevicesupport.features.model

import com.galvemex.communicationtypes.generated.EndUserAdjustmentControl

/**
 * SupportedFeatures reads an adjustment config per flag index (0 volume, 1 tinnitus, 2 ambient
 * balance, 3 cross balance). The device object of this build holds one [EndUserAdjustmentControl]
 * per config, numbered from VOLUME (1) in the same order: the flag at [index] is set when the
 * config names that adjustment. NONE and PROGRESSIVE_LEVEL set none of the four.
 */
internal operator fun EndUserAdjustmentControl.get(index: Int): Boolean = value.toInt() == index + 1
