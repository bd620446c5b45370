package com.galvemex.mobilecore

/**
 * Observers are registered per device notifier; object observers filter by the given ID set.
 */
public interface ObjectNotifier {
    /**
     * Register an [NotificationTableChangeObserver] to notify when notification table is changed
     * from configuration manager.
     *
     * @param observer notification table change observer
     */
    public fun registerObserver(observer: NotificationTableChangeObserver)

    /**
     * Register an [ObjectObserver] to observe object notifications which are scheduled from
     * configuration manager.
     *
     * @param ids object IDs to be observed
     * @param observer object observer
     */
    public fun registerObserver(ids: Set<ObjectId>, observer: ObjectObserver)

    /**
     * Unregister an [ObjectObserver] to not observe object notifications which are scheduled from
     * configuration manager.
     *
     * @param observer object observer
     */
    public fun unregisterObserver(observer: ObjectObserver)

    /**
     * Unregister an [NotificationTableChangeObserver] to stop being notified that notification table is changed
     * from configuration manager.
     *
     * @param observer notification table change observer
     */
    public fun unregisterObserver(observer: NotificationTableChangeObserver)

    /**
     * Receives batches of changed objects; an object's content may be null when the device sent no
     * payload.
     */
    public interface ObjectObserver {
        /**
         * Retrieves the list of changed objects from the reference side of the device.
         *
         * @param device reference device of which content has been changed
         * @param objects changed objects from device reference side
         */
        public fun onObjectChanged(device: Device, objects: List<ObjectNotification>)
    }

    /**
     * Called when the set of scheduled object IDs changes, so observers can adjust what they
     * register for.
     */
    public interface NotificationTableChangeObserver {
        /**
         * Indicates the schedule of notification table of device has been changed.
         *
         * @param device device which notification table is changed
         * @param ids set of object IDs scheduled
         */
        public fun onNotificationTableChanged(device: Device, ids: Set<ObjectId>)
    }
}
