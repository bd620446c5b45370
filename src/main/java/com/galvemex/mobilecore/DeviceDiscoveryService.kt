package com.galvemex.mobilecore

import java.util.ArrayList

/**
 * Discovery starts with start() and ends with stop(). Registered DiscoveryStateObserver instances
 * are told about state changes and failures.
 */
interface DeviceDiscoveryService {
    /**
     * Represents an observer that can be used to observe changes in the device discovery status as
     * well as errors during discovery.
     *
     * @see registerObserver
     * @see unregisterObserver
     */
    interface DiscoveryStateObserver{
        /** Called when the state of discovery changes.
         *
         * @param isDiscoveryRunning true after discovery was started, false after discovery was stopped.
         *
         * @see start
         * @see stop
         */
        fun onDiscoveryStateChanged(isDiscoveryRunning: Boolean)
        /** Called if discovery could not be started.
         *
         *  @see start
         */
        fun onDiscoveryFailed(reason: DiscoveryFailedReason)
    }

    /**
     * Represents a receiver of events that are related to the discovery process of hearing devices.
     */
    interface DiscoveredDeviceListener {
        /**
         * Called when a hearing device is detected.
         * @param result details of the detected device
         */
        fun onDeviceDiscovered(result: DiscoveredDevice)

        /**
         * Called when a hearing device disappeared.
         * @param result details of the disappeared device
         */
        fun onDeviceDisappeared(result: DiscoveredDevice)

        /**
         * Called when a hearing device's push button is pressed.
         * @param result details of the device whose push button was just pressed
         */
        fun onDeviceButtonPressed(result: DiscoveredDevice)
    }

    /**
     * Determines whether discovery is currently running.
     * @return true if discovery is running, false otherwise
     */
    fun isDiscoveryRunning(): Boolean

    /** Set the bluetooth name whitelist for discovery filtering
     *
     *  @param  discoveryBluetoothNameWhitelist    Array of bluetooh names (or wildcards) to be used as filters.
     *  The first filter supports two types of wildcards: multiple character wildcard '*' and a
     *  single character wildcard '?'. not case sensitive.
     *  e.g. setting [Phonak*,Phonak] will filter hearing from Phonak P30 and Phonak Audeo M.
     *  A device is discovered if it satisfies any filter pair
     *  A device will not be discovered if it does not satisfy any filter pair
     */
    fun setDiscoveryBluetoothNameWhitelist(discoveryBluetoothNameWhitelist: ArrayList<String>)

    /**
     * Start discovery. Discovered devices are communicated via the listener.
     */
    fun start(listener: DiscoveredDeviceListener)

    /**
     * Stop discovery. Does nothing if no discovery is running.
     */
    fun stop()

    /** Helper method to check if two hearing systems constitute a binaural hearing system*/
    fun isBinauralSystem(resultA: DiscoveredDevice, resultB: DiscoveredDevice): Boolean

    /** Register an observer to monitor discovery state.
     *  @see DiscoveryStateObserver
     */
    fun registerObserver(observer: DiscoveryStateObserver)

    /** Unregister a previously registered observer
     *
     *  @see DiscoveryStateObserver
     */
    fun unregisterObserver(observer: DiscoveryStateObserver)
}
