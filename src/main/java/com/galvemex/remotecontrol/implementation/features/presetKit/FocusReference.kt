/*
 * Bound mutable property reference to a PresetImpl's focus field. Its get and set go straight to
 * that receiver's property.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.implementation.features.preset.ModifierFeatureImpl

private class FocusReference(receiver: Any?) : kotlin.jvm.internal.MutablePropertyReference0Impl(receiver, PresetImpl::class.java, "focus", "getFocus()Lcom/galvemex/remotecontrol/implementation/features/preset/ModifierFeatureImpl\$CombinedModifierFeatureImpl;", 0) {
    override fun get() = (receiver as PresetImpl).focus
    /**
     * Non-null values must be CombinedModifierFeatureImpl, or the cast throws. Null clears focus.
     */
    override fun set(value: Any?) {
        (receiver as PresetImpl).focus = value as ModifierFeatureImpl.CombinedModifierFeatureImpl?
    }
}
