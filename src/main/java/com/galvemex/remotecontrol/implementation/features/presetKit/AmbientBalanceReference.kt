/*
 * Exposes PresetImpl's ambientBalance as a mutable property reference bound to one receiver. Its
 * get and set read and write that field on the given instance, and the name and signature strings
 * describe the getter.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.implementation.features.preset.ModifierFeatureImpl

private class AmbientBalanceReference(receiver: Any?) : kotlin.jvm.internal.MutablePropertyReference0Impl(receiver, PresetImpl::class.java, "ambientBalance", "getAmbientBalance()Lcom/galvemex/remotecontrol/implementation/features/preset/ModifierFeatureImpl\$CombinedModifierFeatureImpl;", 0) {
    override fun get() = (receiver as PresetImpl).ambientBalance
    /**
     * The receiver must be a PresetImpl. A non-null value must be a CombinedModifierFeatureImpl,
     * or the cast throws ClassCastException. Null passes through and clears the field.
     */
    override fun set(value: Any?) {
        (receiver as PresetImpl).ambientBalance = value as ModifierFeatureImpl.CombinedModifierFeatureImpl?
    }
}
