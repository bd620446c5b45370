package com.galvemex.remotecontrol.interfacemodel.common

import java.util.UUID

/**
 * Collection of event handlers that get invoked when the event is notified.
 */
abstract class Event<EventAssociatedDataType> {

    protected var handlers: MutableMap<UUID, (Set<EventAssociatedDataType>) -> Unit> = mutableMapOf()

    fun notify(associatedData: Set<EventAssociatedDataType>) {
        // Buffered data is merged into one set, so duplicates across delayed notifications
        // collapse; the counter still records each call, including calls with an empty set.
        if (delayChangeNotifications) {
            synchronized(_delayedNotifications) {
                _delayedNotifications.addAll(associatedData)
                _delayedNotificationsCounter++
            }
        } else if (!pauseChangeNotifications) {
            invokeHandlers(associatedData)
        }
    }

    /**
     * Duplicate arguments collapse in the set, so notify(a, a) delivers {a}.
     */
    fun notify(vararg properties: EventAssociatedDataType) = notify(setOf(*properties))

    abstract fun invokeHandlers(associatedData: Set<EventAssociatedDataType>)

    /**
     * Enables the mechanism of delaying change notifications on this event.
     *
     * While the flag is set, notifications are buffered and aggregated.
     *
     * Once the flag is set to false a buffered notification will be fired.
     */
    internal var delayChangeNotifications = false
        set(value) {
            synchronized(_delayedNotifications) {
                // Only the false-to-true transition resets the buffer; setting true again while
                // already delaying keeps what was collected.
                if (value && !field) {
                    _delayedNotificationsCounter = 0
                    _delayedNotifications = mutableSetOf()
                    pauseChangeNotifications = false
                } else if (!value && field && !pauseChangeNotifications) {
                    // Counting calls instead of checking the set lets a delayed notify with an
                    // empty set still fire one aggregated notification on release.
                    if (_delayedNotificationsCounter > 0) {
                        invokeHandlers(_delayedNotifications)
                    }
                }
            }
            // The field is updated after the flush, so handlers run while delaying still reads as
            // true.
            field = value
        }

    // This set captures all associated data of delayed notifications that can be determined
    private var _delayedNotifications: MutableSet<EventAssociatedDataType> = mutableSetOf()
    private var _delayedNotificationsCounter = 0

    /**
     * Enables the mechanism to pause change notifications of this event.
     *
     * This makes sure that even if call sites try to invoke the event
     * notification no handlers will get called.
     *
     * Once the flag is set to false no preserved notification will be fired.
     */
    internal var pauseChangeNotifications = false
        set(value) {
            // Turning pause on drops any buffered notifications, because delay is switched off
            // while pause is already true and the flush branch is skipped.
            if (!pauseChangeNotifications && value) {
                field = value
                // Prevent the case that both properties are true
                delayChangeNotifications = false
            } else {
                field = value
            }
        }
}
