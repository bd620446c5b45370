package com.galvemex.remotecontrol.interfacemodel.common

import java.util.UUID

/**
 * Collection of event handlers that get invoked when the event is notified.
 *
 * Helps Android developers to create recurring events that get regularly notified.
 *
 * Used to create recurring events that get regularly notified and don't get removed after being notified once.
 */
class RecurringEvent<EventAssociatedDataType> : Event<EventAssociatedDataType>() {

    /**
     * Adds a recurring handler and returns a token to remove the handler again.
     */
    fun addRecurringHandler(handler: (Set<EventAssociatedDataType>) -> Unit): EventHandlerToken {
        val token = EventHandlerToken()

        synchronized(handlers) {
            // Each token has its own random UUID, so handlers never overwrite one another.
            handlers[token.uuid] = handler
        }

        return token
    }

    /**
     * Invokes all recurring event handlers.
     */
    override fun invokeHandlers(associatedData: Set<EventAssociatedDataType>) {
        synchronized(handlers) {
            // Handlers run while the lock is held, over a snapshot, so a handler may add or
            // remove handlers without disturbing this pass.
            handlers.values.toList().forEach { o -> o(associatedData) }
        }
    }

    /**
     * Used to remove an event handler from the event.
     */
    inner class EventHandlerToken internal constructor() {
        /**
         * Removal matches by this id only, so calling remove twice is harmless.
         */
        val uuid: UUID = UUID.randomUUID()

        /**
         * Removes the associated handler from the event.
         */
        fun remove() {
            synchronized(handlers) {
                handlers.remove(uuid)
            }
        }
    }
}
