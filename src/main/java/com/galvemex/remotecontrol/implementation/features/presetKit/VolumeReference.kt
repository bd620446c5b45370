/*
 * Bound mutable property reference to a PresetImpl's volume field. Its get and set go straight to
 * that receiver.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.implementation.features.preset.ModifierFeatureImpl

private class VolumeReference(receiver: Any?) : kotlin.jvm.internal.MutablePropertyReference0Impl(receiver, PresetImpl::class.java, "volume", "getVolume()Lcom/galvemex/remotecontrol/implementation/features/preset/ModifierFeatureImpl\$CombinedModifierFeatureImpl;", 0) {
    override fun get() = (receiver as PresetImpl).volume
    /**
     * A non-null value must be CombinedModifierFeatureImpl, or the cast throws. Null clears
     * volume.
     */
    override fun set(value: Any?) {
        (receiver as PresetImpl).volume = value as ModifierFeatureImpl.CombinedModifierFeatureImpl?
    }
}
