package com.galvemex.remotecontrol.implementation.features.presetKit

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Property reference to PresetImpl.cascade, so code that takes a KMutableProperty0 can read and
 * replace the cascade of one receiver.
 */
private class CascadeReference(receiver: Any?) : MutablePropertyReference0Impl(receiver, PresetImpl::class.java, "cascade", "getCascade()Lcom/galvemex/remotecontrol/interfacemodel/BaseCascade;", 0) {
    override fun get() = (receiver as PresetImpl).cascade
    override fun set(value: Any?) {
        (receiver as PresetImpl).cascade = uncheckedCast(value)
    }
}

// Casts to the declared cascade type, which is inferred at the call site
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T
