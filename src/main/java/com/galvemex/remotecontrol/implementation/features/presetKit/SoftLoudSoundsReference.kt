/*
 * Bound mutable property reference to a PresetImpl's softLoudSounds field. Its get and set read
 * and write that property on the receiver.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.implementation.features.preset.ModifierFeatureImpl

private class SoftLoudSoundsReference(receiver: Any?) : kotlin.jvm.internal.MutablePropertyReference0Impl(receiver, PresetImpl::class.java, "softLoudSounds", "getSoftLoudSounds()Lcom/galvemex/remotecontrol/implementation/features/preset/ModifierFeatureImpl\$CombinedModifierFeatureImpl;", 0) {
    override fun get() = (receiver as PresetImpl).softLoudSounds
    /**
     * A non-null value must be CombinedModifierFeatureImpl, or the cast throws. Null clears the
     * field.
     */
    override fun set(value: Any?) {
        (receiver as PresetImpl).softLoudSounds = value as ModifierFeatureImpl.CombinedModifierFeatureImpl?
    }
}
