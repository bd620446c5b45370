package com.galvemex.mobilecore

/**
 * Manages connection requests and notifies all its observers about connection changes.
 */
interface ConnectionManager
{
    /**
     * Interface that all observers of the connection manager have to implement.
     */
    interface ConnectionObserver
    {
        /**
         * Called when the connecting process was initiated.
         *
         * @param device The device that is being connected.
         * @param clientHandle The client handle for this connection request. This identifies the request
         * so that multiple connection requests with different [OpenOptions] are identifiable.
         * E.g. could be used in combination with [ConnectionManager.releaseConnection] to end only a
         * particular connection among a group of other still active connections.
         */
        fun onConnecting(device: Device, clientHandle: Int)

        /**
         * Called when a previously established connection is being disconnected.
         *
         * @param device The device that is being disconnected.
         * @param clientHandle The client handle for this connection request whose connection to the device
         * is being terminated. See [onConnecting] description for details.
         */
        fun onDisconnecting(device: Device, clientHandle: Int)

        /**
         * Called when successfully connected.
         *
         * @param device The device to which a connection was established.
         * @param clientHandle The client handle for this connection request whose connection to the device
         * has been established. See [onConnecting] description for details.
         */
        fun onConnected(device: Device, clientHandle: Int)

        /**
         * Called when an existing connection was terminated or an attempt to establish one was unsuccessful.
         *
         * @param device The device that no longer is connected.
         * @param clientHandle The client handle for this connection request whose connection to the device
         * has been terminated. See [onConnecting] description for details.
         * @param reason The reason why the device disconnected.
         */
        fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason)

        /**
         * Called when a connection attempt has failed.
         * *Note this does not mean that the connection has been terminated but rather that a connection could
         * not be established for a given connection reason.*
         *
         * @param device The device to which a connection attempt failed.
         * @param clientHandle The client handle for this connection request whose connection to the device
         * could not be established. See [onConnecting] description for details.
         * @param reason The reason why the connection could not be established.
         */
        fun onConnectionFailed(device: Device, clientHandle: Int, reason: ConnectionFailureReason)

        /**
         * Called when the [OpenOptions] have changed for a specific connection request.
         *
         * @param device The device whose connection options have changed.
         * @param clientHandle The client handle for this connection request whose options have been modified
         * see [onConnecting] description for details.
         * @param openOptions The [OpenOptions] that have been applied for the respective client handle.
         */
        fun onOpenOptionsChanged(device: Device, clientHandle: Int, openOptions: OpenOptions)
    }

    /**
     * Gets the currently applied [OpenOptions] that were provided with the requestConnection.
     */
    fun getCurrentlyAppliedOpenOptions(): OpenOptions?

    /**
     * Registers an observer for connection actions for a new request. The observer gets notified when
     * the state changes.
     *
     * @param options The [OpenOptions] to be used in order to identify a set of devices or
     * a specific device to be opened.
     * @param observer The observer to be notified.
     * @return The client handle identifying this request.
     */
    fun requestConnection(options: OpenOptions, observer: ConnectionObserver): Int

    /**
     * Refreshes an existing active request.
     *
     * @param clientHandle Existing handle to an observer/request already registered by [requestConnection] function.
     * @param options The [OpenOptions] to be used in order to identify a set of devices or
     * a specific device to be opened.
     */
    fun refreshConnection(clientHandle: Int, options: OpenOptions)

    /**
     * Closes a connection to an already opened device and unregister an observer.
     *
     * @param clientHandle The client handle for this connection request whose connection to
     * the device is being terminated. See [ConnectionObserver.onConnecting] description for details.
     * @param releaseDelayMs Time to wait in milliseconds after calling [ConnectionObserver.onDisconnecting].
     */
    fun releaseConnection(clientHandle: Int, releaseDelayMs: Long)

    /**
     * Changes the connection mode for an already opened device.
     *
     * @param clientHandle The client handle for this connection request whose connection to
     * the device is being modified. See [ConnectionObserver.onConnecting] description for details.
     * @param connectionMode The new [OpenOptions.ConnectionMode] to be used for the connection
     * belonging to the respective client handle.
     */
    fun changeConnectionMode(clientHandle: Int, connectionMode: OpenOptions.ConnectionMode)

    /**
     * Get the current connection state for a specific connection request initiated with
     * using ConnectionManager.requestConnection(OpenOptions, ConnectionObserver).
     *
     * @param result The result handler that holds the callback to be invoked when the connection state of a client
     * was successfully read.
     * @param clientHandle The client handle for this connection request.
     */
    fun getClientConnectionStateAsync(clientHandle: Int?, result: ((ConnectionState) -> Unit))
}
