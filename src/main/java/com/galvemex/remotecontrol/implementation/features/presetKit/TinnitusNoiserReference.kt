/*
 * Bound mutable property reference to a PresetImpl's tinnitusNoiser field. Its get and set operate
 * directly on that receiver.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.implementation.features.preset.ModifierFeatureImpl

private class TinnitusNoiserReference(receiver: Any?) : kotlin.jvm.internal.MutablePropertyReference0Impl(receiver, PresetImpl::class.java, "tinnitusNoiser", "getTinnitusNoiser()Lcom/galvemex/remotecontrol/implementation/features/preset/ModifierFeatureImpl\$CombinedModifierFeatureImpl;", 0) {
    override fun get() = (receiver as PresetImpl).tinnitusNoiser
    /**
     * Values other than null or CombinedModifierFeatureImpl make the cast throw
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as PresetImpl).tinnitusNoiser = value as ModifierFeatureImpl.CombinedModifierFeatureImpl?
    }
}
