/*
 * Bound mutable property reference to a PresetImpl's mute field. Unlike the combined features,
 * this field holds an IndividualModifierFeatureImpl.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.implementation.features.preset.ModifierFeatureImpl

private class MuteReference(receiver: Any?) : kotlin.jvm.internal.MutablePropertyReference0Impl(receiver, PresetImpl::class.java, "mute", "getMute()Lcom/galvemex/remotecontrol/implementation/features/preset/ModifierFeatureImpl\$IndividualModifierFeatureImpl;", 0) {
    override fun get() = (receiver as PresetImpl).mute
    /**
     * A non-null value of any other type fails the cast. Null clears mute.
     */
    override fun set(value: Any?) {
        (receiver as PresetImpl).mute = value as ModifierFeatureImpl.IndividualModifierFeatureImpl?
    }
}
