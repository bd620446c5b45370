package com.galvemex.mobileapps.userinterface.common

/**
 * Listening to states of interest runs only while at least one observer is registered: it starts
 * with the first and stops after the last unregisters.
 */
abstract class NotificationBadgeServiceBase {

    interface NotificationBadgeState

    interface NotificationBadgeObserver {
        fun onNotificationBadgeStateChanged(notificationBadgeState: NotificationBadgeState?)
    }

    private val observers = mutableListOf<NotificationBadgeObserver>()

    private var isListeningForChanges = false

    fun registerObserver(observer: NotificationBadgeObserver) {
        // Duplicate registrations are ignored, so each observer gets each notification once.
        if (!observers.contains(observer)) {
            observers.add(observer)
            // The first observer starts listening without an immediate push; later observers get
            // the current state right away.
            if (!isListeningForChanges) {
                listenForChanges()
            } else {
                pushLatestStateTo(observer)
            }
        }
    }

    fun unregisterObserver(observer: NotificationBadgeObserver) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
        // Runs even when the observer was not registered, but only stops listening if the list is
        // empty.
        if (observers.isEmpty() && isListeningForChanges) {
            stopListeningForChanges()
        }
    }

    /**
     * Derived classes should implement this method and:
     *   - return `null` if the badge should not be shown
     *   - return a custom `NotificationBadgeState` containing all the information needed to configure the badge view
     *
     * This method is used to update the notification badge state (through the observers) when one of the states of interest change
     */
    abstract fun getNotificationBadgeState(): NotificationBadgeState?

    /**
     * Derived classes should implement this method and start listening to all states that change the notification badge state.
     *
     * This method is called when the first observer registers.
     */
    abstract fun listenToStatesOfInterest()

    /**
     * Derived classes should implement this method and stop listening to the states listened to in `listenToStatesOfInterest()`.
     *
     * This method is called when the last observer unregisters.
     */
    abstract fun stopListeningToStatesOfInterest()

    /**
     * Derived classes can use this method to notify all observers when one of the states of interest change
     */
    protected fun notifyObservers() {
        // getNotificationBadgeState is called once per observer, so it may be evaluated several
        // times per notification.
        observers.forEach { observer -> observer.onNotificationBadgeStateChanged(getNotificationBadgeState()) }
    }

    /**
     * Derived classes can use this method to notify the given observer when one of the states of interest change
     */
    protected fun notifyObserver(observer: NotificationBadgeObserver) {
        observer.onNotificationBadgeStateChanged(getNotificationBadgeState())
    }

    /**
     * Returns the live mutable list, not a copy.
     */
    protected fun getObservers() = observers

    private fun listenForChanges() {
        listenToStatesOfInterest()
        isListeningForChanges = true
    }

    private fun stopListeningForChanges() {
        stopListeningToStatesOfInterest()
        isListeningForChanges = false
    }

    private fun pushLatestStateTo(observer: NotificationBadgeObserver) {
        notifyObserver(observer)
    }
}
