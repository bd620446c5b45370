package com.galvemex.mobileapps.analytics

/**
 * Implementations may be called on any thread at any point in the process lifecycle, so receive
 * must be thread safe.
 */
abstract class TrackingIdReceiver {
    /**
     * This method will be called with the tracking ID once it's available.
     * IMPORTANT: Depending on the underlying platform implementation, calls to this methods might happen at any point in the Processes Lifecycle
     * but as an example the phone's sleep state.
     * This means that the implementer of this method should use a thread safe solution to make a function call such as a User Notification.
     *
     * @param trackingId The analytics provider's tracking ID for this project instance.
     */
    abstract fun receive(trackingId: String)
}
