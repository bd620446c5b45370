/*
 * Answers whether the combined modifier levels lack a usable VC volume. This is true when the
 * entry is missing or null, or when it has zero steps.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.Level
import com.galvemex.remotecontrol.ModifierLevels
import com.galvemex.remotecontrol.Modifiers

private class VcVolumeMissingCheck1(private val combinedModifiers: ModifierLevels) : kotlin.jvm.functions.Function0<Boolean> {
    override fun invoke(): Boolean {
        // A non-Level value stored under VC_VOLUME makes this cast throw.
        val vcVolume = this.combinedModifiers.data[Modifiers.VC_VOLUME] as Level?
        val isVcVolumeStepValid = (vcVolume?.numSteps ?: 0) != 0
        // For example, numSteps 0 or a missing entry returns true, while numSteps 5 returns false.
        return !isVcVolumeStepValid
    }
}
