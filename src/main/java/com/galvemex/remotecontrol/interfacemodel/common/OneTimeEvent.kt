package com.galvemex.remotecontrol.interfacemodel.common

import java.util.UUID

/**
 * Collection of event handlers that are automatically removed after being invoked the first time.
 *
 * Helps Android developers to create events that should only be notified once.
 */
open class OneTimeEvent<EventAssociatedDataType> : Event<EventAssociatedDataType>() {

    /**
     * Adds a one time handler.
     *
     * One time handlers get automatically removed when notified for the first time.
     */
    fun addOneTimeHandler(handler: (Set<EventAssociatedDataType>) -> Unit) {
        // A fresh random id per call means adding the same handler twice registers it twice.
        val handlerId = UUID.randomUUID()
        synchronized(handlers) {
            handlers[handlerId] = { handler(it) }
        }
    }

    /**
     * Invokes all one time event handlers and removes them after invocation.
     */
    override fun invokeHandlers(associatedData: Set<EventAssociatedDataType>) {
        // A snapshot is iterated so handlers can add handlers without a concurrent modification;
        // the handlers themselves are called outside the lock on handlers.
        val invoked = synchronized(handlers) { handlers.toMap() }
        invoked.forEach { _, o -> o(associatedData) }
        // Only the invoked handlers are removed after the loop, so handlers added during
        // invocation stay registered for the next invocation.
        synchronized(handlers) { handlers.keys.removeAll(invoked.keys) }
    }
}
