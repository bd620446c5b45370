/*
 * Adapts low-level notifier callbacks to the public ObjectObserver for one fixed device. Each
 * incoming notification is converted into an ObjectNotification, and the whole list is passed in a
 * single onObjectChanged call. Notification table changes are only logged.
 */
package com.galvemex.mobilecore

import java.util.ArrayList
import java.util.HashSet

internal class ObjectNotifierObserverImpl(
    public var observer: ObjectNotifier.ObjectObserver,
    internal var device: Device,
    internal val logService: LogService,
) : MCObjectNotifierObserver {

    override fun onNotificationTableChanged(deviceHandle: String?, ids: HashSet<Short>?) {
        logService.info(TAG, "onNotificationTableChanged")
    }

    override fun onObjectChanged(deviceHandle: String?, notifiedObjects: ArrayList<MCObjectNotification>?) {
        logService.info(TAG, "onObjectChanged")

        val objects = arrayListOf<ObjectNotification>()
        // A null list throws NullPointerException here, and the observer is not called. The
        // deviceHandle argument is ignored; the stored device is always reported instead.
        notifiedObjects!!.let { notifications ->
            for (notification in notifications) {
                val context = notification.arrayContext?.let {
                    ArrayContext(offset = notification.arrayContext.offset.toInt(), count = notification.arrayContext.count.toInt())
                }
                // An empty content carries no payload
                val content = if (notification.content.isEmpty()) null else ObjectPayload(notification.content)
                val id = ObjectId(notification.objectId.toInt())
                objects.add(ObjectNotification(id, context, content))
            }
        }

        observer.onObjectChanged(device, objects)
    }

    public companion object {
        public val TAG: String = "ObjectNotifierObserverImpl"
    }
}
