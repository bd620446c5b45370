package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.ModifierLevels
import com.galvemex.remotecontrol.Modifiers

// A missing level counts as having no steps.
internal fun vcVolumeEmptyCheck(
    combinedModifiers: ModifierLevels
) = { (combinedModifiers.data[Modifiers.VC_VOLUME]?.numSteps ?: 0) == 0 }
