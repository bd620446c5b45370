package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.ModifierLevels
import com.galvemex.remotecontrol.Modifiers

// Empty only when neither side offers progressive level steps.
internal fun progressiveLevelsEmptyCheck(
    leftModifiers: ModifierLevels?,
    rightModifiers: ModifierLevels?
) = {
    (leftModifiers?.data?.get(Modifiers.PROGRESSIVE_LEVELS)?.numSteps ?: 0) == 0
            && (rightModifiers?.data?.get(Modifiers.PROGRESSIVE_LEVELS)?.numSteps ?: 0) == 0
}
