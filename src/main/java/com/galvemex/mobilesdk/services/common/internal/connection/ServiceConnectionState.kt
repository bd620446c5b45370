/*
 * Models the overall service connection phase together with a snapshot map of each paired device's
 * state. Each phase is a nested subclass, and the `is…` flags test which subclass the instance is.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * The private constructor means only the nested subclasses can extend this class.
 * `connectionsStates` is a var, so the per-device map can be replaced after construction.
 */
internal open class ServiceConnectionState private constructor(var connectionsStates: Map<PairedDevice, DeviceConnectionState>) {

    class PartiallyConnected(connectionsStates: Map<PairedDevice, DeviceConnectionState>) :
            ServiceConnectionState(connectionsStates)

    /**
     * Each flag is true only for its exact subclass; for example, a PartiallyConnected instance
     * reports false for both isConnected and isDisconnected.
     */
    val isDisconnected: Boolean
        get() {
            return this is Disconnected
        }

    val isConnecting: Boolean
        get() {
            return this is Connecting
        }
    val isPartiallyConnected: Boolean
        get() {
            return this is PartiallyConnected
        }
    val isConnected: Boolean
        get() {
            return this is Connected
        }
    val isDisconnecting: Boolean
        get() {
            return this is Disconnecting
        }

    class Disconnecting(connectionsStates: Map<PairedDevice, DeviceConnectionState>) : ServiceConnectionState(connectionsStates)

    class Disconnected(connectionsStates: Map<PairedDevice, DeviceConnectionState>) : ServiceConnectionState(connectionsStates)

    class Connecting(connectionsStates: Map<PairedDevice, DeviceConnectionState>) : ServiceConnectionState(connectionsStates)

    class Connected(connectionsStates: Map<PairedDevice, DeviceConnectionState>) : ServiceConnectionState(connectionsStates)

}
