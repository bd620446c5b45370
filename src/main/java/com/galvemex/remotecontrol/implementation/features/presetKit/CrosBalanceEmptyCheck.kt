package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.ModifierLevels
import com.galvemex.remotecontrol.Modifiers

// A missing level counts as having no steps.
internal fun crosBalanceEmptyCheck(
    combinedModifiers: ModifierLevels
) = { (combinedModifiers.data[Modifiers.CROS_BALANCE]?.numSteps ?: 0) == 0 }
