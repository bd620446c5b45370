/*
 * Adapts one DeviceDiscoveryService to the bridge discovery API by turning asynchronous start and
 * stop into blocking calls and fanning service callbacks out to bridge observers. start and stop
 * replace a one-shot latch, ask the service to act, and wait up to discoveryStateTimeout seconds
 * for onDiscoveryStateChanged or onDiscoveryFailed to count it down; failureReason carries the
 * outcome back. The bridge subscribes itself to the service only while it has at least one
 * observer. Discovered devices are mirrored into the repository, which start clears. Every
 * overridden bridge operation requires service to be set first.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryObserverBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryStateFailedReasonBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilecore.DiscoveredDevice
import com.galvemex.mobilecore.DiscoveryFailedReason
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Bridge implementation for device discovery, backed by a single DeviceDiscoveryService.
 */
class DiscoveryBridge(private val repository: DiscoveredDeviceRepository) : com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryBridge(),
                                                                                  DeviceDiscoveryService.DiscoveryStateObserver,
                                                                                  DeviceDiscoveryService.DiscoveredDeviceListener {

    /**
     * Sets how long start and stop block while waiting for the service to report a state change or
     * a failure.
     */
    private var discoveryStateTimeout : Long = 10 // in seconds

    /**
     * start and stop replace this before each request, and the state or failure callback counts it
     * down. Counting down a latch that is already at zero has no effect.
     */
    private var latch: CountDownLatch = CountDownLatch(1)

    /**
     * Written by onDiscoveryFailed and cleared by start and by every state change. It is guarded
     * by lock because the caller waiting in start reads it after callbacks write it.
     */
    private var failureReason: DiscoveryFailedReason? = null
    private var lock = ReentrantLock()

    // Observers registered through this bridge
    private var observers = arrayListOf<DiscoveryObserverBridge>()

    private var backingService: DeviceDiscoveryService? = null
    internal var service: DeviceDiscoveryService?
        get() {
            return backingService
        }
        /**
         * When observers exist, the bridge moves its own subscription from the old service to the
         * new one. Setting null only unsubscribes from the old service. With no observers there is
         * no subscription to move.
         */
        set (value) {
            if (value == null) {
                if (observers.size != 0) {
                    service?.unregisterObserver(this)
                }
            } else if (observers.size != 0) {
                service?.unregisterObserver(this)
                value.registerObserver(this)
            }

            // Assigned last so that the service getter above still returns the old instance to
            // unregister from.
            backingService = value
        }

    override fun getLogger(): BridgeLogger {
        return Logger.discovery.common
    }

    override fun canStart(): Boolean {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Query discovery can start")

        // require throws IllegalArgumentException when no service is set. Discovery can start only
        // while the service reports that it is not running.
        require(service != null)

        val service = service!!
        return !service.isDiscoveryRunning()
    }

    override fun canStop(): Boolean {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Query discovery can stop")

        require(service != null)

        val service = service!!
        return service.isDiscoveryRunning()
    }

    override fun start(): DiscoveryStateFailedReasonBridge? {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Request to start discovery")

        require(service != null)

        val service = service!!

        // Clears any earlier failure so that a stale reason is not returned for this request.
        lock.withLock {
            failureReason = null
        }
        // Devices from a previous run are dropped before the service can report new ones.
        repository.discoveredDevices.clear()

        // The fresh latch is created before service.start, so a callback caused by this request
        // counts down this latch.
        latch = CountDownLatch(1)
        service.start(this)

        // A timeout returns UNKNOWN. Otherwise a reason stored by onDiscoveryFailed is converted
        // and returned, and null means a state change arrived, which cleared any failure.
        if (!latch.await(discoveryStateTimeout, TimeUnit.SECONDS)) {
            Logger.discovery.log(BridgeLogLevel.ERROR, "Discovery state change timeout")
            return DiscoveryStateFailedReasonBridge.UNKNOWN;
        } else {
            // A failure reported while waiting is passed on, otherwise there is none
            val reportedReason = lock.withLock { failureReason }
            return if (reportedReason != null) {
                DiscoveryStateFailedReasonBridge(failureReason)
            } else {
                null
            };
        }
    }

    override fun stop() {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Request to stop discovery")

        require(service != null)

        val service = service!!

        // stop only waits. A timeout is logged, and a failure reported during stop is not passed
        // on because stop has no result.
        latch = CountDownLatch(1)
        service.stop()

        if (!latch.await(discoveryStateTimeout, TimeUnit.SECONDS)) {
            Logger.discovery.log(BridgeLogLevel.ERROR, "Failed to stop discovery")
        }
    }

    override fun registerObserver(discoveryObserver: DiscoveryObserverBridge?) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Request to register observer")

        require(service != null)

        if (discoveryObserver == null) {
            Logger.discovery.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
            return
        }

        // Duplicates are ignored, so each observer is notified once per event.
        if (observers.contains(discoveryObserver)) {
            Logger.discovery.log(BridgeLogLevel.DEBUG, "Observer is already registered")
            return
        }

        // The first observer makes the bridge subscribe itself to the service, and later observers
        // reuse that subscription.
        if (observers.size == 0) {
            Logger.discovery.log(BridgeLogLevel.DEBUG, "Observers now exist, monitoring for changes")
            service?.registerObserver(this)
        }

        lock.withLock {
            observers.add(discoveryObserver)
        }

        Logger.discovery.log(BridgeLogLevel.DEBUG, "Observer registered")
    }

    override fun unregisterObserver(discoveryObserver: DiscoveryObserverBridge?) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Request to unregister observer")

        require(service != null)

        if (discoveryObserver == null) {
            Logger.discovery.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
            return
        }

        var wasRemoved = false
        lock.withLock {
            // remove returns false when the observer was never registered.
            wasRemoved = observers.remove(discoveryObserver)
        }

        if (!wasRemoved) {
            Logger.discovery.log(BridgeLogLevel.DEBUG, "Observer is not registered")
            return
        }

        Logger.discovery.log(BridgeLogLevel.DEBUG, "Observer was removed")

        // Removing the last observer drops the bridge's service subscription, the reverse of
        // registerObserver.
        if (observers.size == 0) {
            Logger.discovery.log(BridgeLogLevel.DEBUG, "No observers left, not monitoring changes")
            service?.unregisterObserver(this)
        }
    }

    override fun onDeviceButtonPressed(result: DiscoveredDevice) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Device button pressed: ${result.bluetoothName}")

        var copiedObservers: ArrayList<DiscoveryObserverBridge>
        // The observers are copied under the lock and notified outside it, so an observer can
        // register or unregister during a callback without changing the list being iterated.
        lock.withLock {
            copiedObservers = ArrayList(observers)
        }

        for (observer in copiedObservers) {
            observer.deviceButtonPressed(DeviceDescriptorBridge(result))
        }
    }

    override fun onDeviceDisappeared(result: DiscoveredDevice) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Device disappeared: ${result.bluetoothName}")

        // Removal uses equality of DiscoveredDevice, so a device that was never added leaves the
        // list unchanged.
        repository.discoveredDevices.remove(result)

        var copiedObservers: ArrayList<DiscoveryObserverBridge>
        lock.withLock {
            copiedObservers = ArrayList(observers)
        }

        for (observer in copiedObservers) {
            observer.deviceDisappeared(DeviceDescriptorBridge(result))
        }
    }

    override fun onDeviceDiscovered(result: DiscoveredDevice) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Device discovered: ${result.bluetoothName}")

        var copiedObservers: ArrayList<DiscoveryObserverBridge>
        lock.withLock {
            copiedObservers = ArrayList(observers)
        }

        // The device is added without a duplicate check, so a device reported twice appears twice.
        repository.discoveredDevices.add(result)

        for (observer in copiedObservers) {
            observer.deviceDiscoveredFromBridge(DeviceDescriptorBridge(result))
        }
    }

    override fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
        Logger.discovery.log(BridgeLogLevel.ERROR, "Discovery failed with: $reason")

        lock.withLock {
            failureReason = reason
        }

        // The reason is stored before countDown, so the caller released from await in start reads
        // it.
        latch.countDown()
    }

    override fun onDiscoveryStateChanged(isDiscoveryRunning: Boolean) {
        Logger.discovery.log(BridgeLogLevel.DEBUG, "Discovery state to isRunning = $isDiscoveryRunning")

        var copiedObservers: ArrayList<DiscoveryObserverBridge>
        lock.withLock {
            // A state change means the request took effect, so any earlier failure is cleared
            // before the waiting caller reads it.
            failureReason = null
            copiedObservers = ArrayList(observers)
        }

        for (observer in copiedObservers) {
            // The old state is the opposite of the new one; for example, isDiscoveryRunning = true
            // reports IDLE to RUNNING.
            observer.discoveryStateChanged(DiscoveryStateBridge(!isDiscoveryRunning), DiscoveryStateBridge(isDiscoveryRunning))
        }

        // Counted down after the observers are notified, so start or stop returns only once
        // observers have seen the change.
        latch.countDown()
    }
}
