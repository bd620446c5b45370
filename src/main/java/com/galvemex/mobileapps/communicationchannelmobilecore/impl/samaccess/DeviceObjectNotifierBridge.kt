/*
 * Fans out object-change notifications from one core device to bridge observers, each registered
 * for a set of object ids. Registrations live in a map from id set to observer list, and the
 * register and unregister methods change it under a lock. The first observer for a new id set
 * makes the bridge subscribe itself to the device for the union of all ids. Removing the last
 * observer unsubscribes it entirely. When the device reports changes, every observer whose id set
 * overlaps the changed ids receives all changed objects, split into ids without content and
 * responses with content.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectObserverBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger.Companion.notifier
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectNotifier
import com.galvemex.mobilecore.ObjectResponse
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectNotifierBridge as CommonDeviceObjectNotifierBridge

/**
 * Acts both as the notifier handed to the common layer and as the single observer registered with
 * the device.
 */
internal class DeviceObjectNotifierBridge(private val device: Device): CommonDeviceObjectNotifierBridge(), ObjectNotifier.ObjectObserver {

    override fun getLogger(): BridgeLogger = notifier.common

    /**
     * Keys are exact id sets, and one observer may appear under several keys. Keys whose list
     * becomes empty are removed, so an empty map means no device subscription is wanted.
     */
    private var observers: MutableMap<Set<ObjectId>, ArrayList<DeviceObjectObserverBridge>> =
        mutableMapOf()
    private var lock = ReentrantLock()

    override fun registerObserver(objectIds: ArrayList<Int>, objectObserver: DeviceObjectObserverBridge?) {
        notifier.log(BridgeLogLevel.DEBUG, "Registering observer for ObjectIds: $objectIds")
        objectObserver?.let {
            // Converting to a set makes order and duplicates irrelevant, so [3, 1, 3] and [1, 3]
            // share the same key.
            val ids = objectIds.map { id -> ObjectId(id) }.toSet()
            var idsToObserve: Set<ObjectId>? = null
            var wasObserving = false
            lock.withLock {
                // Only the same observer under the identical id set counts as already registered.
                // The same observer under a different set is added again and will be notified for
                // both.
                if (observers.filterKeys { keyIds ->
                        keyIds == ids }.filterValues { observers ->
                        observers.contains(it) }.isNotEmpty()){
                    notifier.log(BridgeLogLevel.DEBUG, "Observer is already registered")
                    return
                }
                // An existing key just gets one more observer. Its ids are already part of the
                // device subscription, so idsToObserve stays null and the device is left alone.
                if(observers[ids] != null) {
                    observers[ids]!!.add(it)
                } else {
                    // Records whether the device was already subscribed before this key was added.
                    // For example, with key {1, 2} present, adding {2, 5} gives allIds {1, 2, 5}
                    // and an unregister before the new register.
                    wasObserving = observers.isNotEmpty()
                    observers[ids] = arrayListOf(it)
                    idsToObserve = observers.keys.flatten().toSet()
                }
            }
            // The device takes one id set per observer, so when an id set first gets an observer
            // the device is subscribed again for the ids of all sets
            idsToObserve?.let { allIds ->
                notifier.log(BridgeLogLevel.DEBUG, "Observers now exist, monitoring for changes")
                if (wasObserving) device.unregisterObserver(this)
                device.registerObserver(allIds, this)
            }
            notifier.log(BridgeLogLevel.DEBUG, "Done")
        } ?: run {
            // A null observer is only logged, and nothing is changed.
            notifier.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
            return
        }
    }

    /**
     * Removes the observer from every id set it appears under, then drops emptied sets. An unknown
     * observer is logged at ERROR and ignored. The device subscription is not narrowed when one
     * set is dropped; it is removed only once no observers remain at all.
     */
    override fun unregisterObserver(objectObserver: DeviceObjectObserverBridge?) {
        notifier.log(BridgeLogLevel.DEBUG, "Unregistering observer")
        objectObserver?.let { observer ->
            lock.withLock {
                if(observers.filterValues { observers -> observers.contains(observer) }.isEmpty()) {
                    notifier.log(BridgeLogLevel.ERROR, "Observer is unknown, nothing to do")
                    return
                }
                observers.filterValues { observers -> observers.contains(observer) }.keys.forEach { ids ->
                    val idObservers = observers[ids]
                    idObservers?.let {
                        notifier.log(BridgeLogLevel.DEBUG, "Unregistering observer for ObjectIds: $ids")
                        idObservers.remove(observer)
                    }
                }
                // Dropping empty keys is what lets the isEmpty check below detect that no
                // observers remain.
                observers.filterValues { observers -> observers.isEmpty() }.keys.forEach { ids ->
                    observers.remove(ids)
                }
            }
            if(observers.isEmpty()) {
                notifier.log(BridgeLogLevel.DEBUG, "No observers left, not monitoring changes")
                device.unregisterObserver(this)
            }
        } ?: run {
            notifier.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
            return
        }
    }

    /**
     * Picks every list whose key shares at least one id with the change. With A on {1, 2} and B on
     * {2, 3}, a change to 3 reaches only B, while a change to 2 reaches both. Lists are flattened
     * without removing duplicates, so an observer registered under two matching sets is called
     * twice.
     */
    override fun onObjectChanged(device: Device, objects: List<ObjectNotification>) {
        notifier.log(BridgeLogLevel.DEBUG, "Notified by MobileCore of an object change")
        val ids = objects.map { it.id }.toSet()

        val observers = observers.filterKeys { observerIds ->
            observerIds.intersect(ids).isNotEmpty() }.values.flatten()
        if(observers.isEmpty()) {
            notifier.log(BridgeLogLevel.DEBUG, "No observer is registered for ObjectIds: $ids")
            return
        }

        // Notifications with null content are reported by their raw integer id only.
        val idsWithoutContent = ArrayList(objects.filter {
                it.content == null
            }.map { it.id }.map { it.id })

        // Notifications with content are rebuilt as core ObjectResponse values, then passed
        // through ObjectResponse(it) to get the response type the observer interface takes.
        val idsWithContent = ArrayList(objects.filter {
                it.content != null
            }.map {
                ObjectResponse(
                    it.id,
                    it.context,
                    it.content!!
                )
            }.map {
                ObjectResponse(it)
            })

        notifier.log(BridgeLogLevel.DEBUG, "ObjectIds without content: $idsWithoutContent")
        notifier.log(BridgeLogLevel.DEBUG, "ObjectIds with content: ${idsWithContent.map { it.objectId }}")

        observers.forEach { observer ->
            notifier.log(BridgeLogLevel.DEBUG, "Notifying observer")
            // Every matching observer gets the same two lists, including objects outside its own
            // id set.
            observer.onDeviceObjectChanged(idsWithoutContent, idsWithContent)
        }
        notifier.log(BridgeLogLevel.DEBUG, "Done")
    }
}
