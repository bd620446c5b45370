package com.galvemex.mobileapps.analytics

/**
 * This is an interface for logging analytics.
 */
interface AnalyticsLogger {

    /**
     * The session UUID of the session reporting analytics.
     */
    val sessionUuid: String

    /**
     * The project ID associated with the Analytics framework.
     */
    val projectId:String

    /**
     * Creates an `EventBuilder` to assign parameters to an event.
     */
    fun makeEventBuilder(): EventParametersBuilder

    /**
     * Called to log an event. Add parameters to an event by using an `EventBuilder` instance.
     *
     * @param name Name of the event to record.
     * @param eventParametersBuilder `EventBuilder` instance to assign an event's parameters.
     */
    fun logEvent(name:Event, eventParametersBuilder: EventParametersBuilder?)

    /**
     * Replaces the previous UserID which is tracked to associate events with a specific user.
     * This User ID can be reported in the logs. You should always anonymize the User ID.
     *
     * @param userID User ID to be set.
     */
   fun setUserID(userID: String?)

    /**
     * Sets a property to define a certain characteristic of users.
     *
     * @param name Name of the property.
     * @param value Value to be set for the property.
     */
    fun setUserProperty(name: String, value: String?)

    /**
     * Sets the current screen.
     */
    fun setCurrentScreen(screenObject: Any, screenName: ManualScreenName?, screenClassOverride: String?)

    /**
     * Gets the analytics provider's tracking ID for this project instance, asynchronously, on a non-main thread.
     *
     * @param trackingIdReceiver An object that accepts the tracking ID once it's available.
     */
    fun getTrackingIdAsync(trackingIdReceiver: TrackingIdReceiver)

    /**
     * Resets all analytics data. Events logged after calling will be associated with a new app instance ID.
     * Note: This has no effect on data which has already been queued to be sent to the server.
     */
    fun resetAnalyticsData()
}
