/*
 * Exposes the service's remoteControlCascade as a bound, mutable, zero-argument property reference
 * whose get and set cast the receiver to BasicRemoteControlServiceImpl and access the property
 * directly.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.BaseCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to the service's remoteControlCascade property.
internal class RemoteControlCascadeProperty(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    BasicRemoteControlServiceImpl::class.java,
    "remoteControlCascade",
    "getRemoteControlCascade()Lcom/galvemex/remotecontrol/interfacemodel/BaseCascade;",
    0
) {
    /**
     * The receiver must be a BasicRemoteControlServiceImpl, because any other receiver makes the
     * cast throw ClassCastException.
     */
    override fun get(): Any? = (receiver as BasicRemoteControlServiceImpl).remoteControlCascade

    /**
     * Generic type arguments are erased at runtime, so the cast in set checks only for BaseCascade
     * and cannot verify its type parameter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as BasicRemoteControlServiceImpl).remoteControlCascade =
            value as BaseCascade<BasicRemoteControlServiceImpl>
    }
}
