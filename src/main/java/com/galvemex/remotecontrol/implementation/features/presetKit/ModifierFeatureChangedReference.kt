/*
 * Bound function reference of arity one. Invoking it with a set of changed modifier-feature
 * properties forwards the set to the receiver's onModifierFeatureChanged.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

private class ModifierFeatureChangedReference(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, PresetImpl::class.java, "onModifierFeatureChanged", "onModifierFeatureChanged(Ljava/util/Set;)V", 0), kotlin.jvm.functions.Function1<Set<PresetImpl.InternalModifierFeatureTrackableProperty>, kotlin.Unit> {
    override fun invoke(properties: Set<PresetImpl.InternalModifierFeatureTrackableProperty>) {
        (receiver as PresetImpl).onModifierFeatureChanged(properties)
    }
}
