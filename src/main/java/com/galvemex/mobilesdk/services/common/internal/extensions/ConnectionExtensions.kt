/*
 * Translates the core connection layer's types into this SDK's types. Core connection states
 * become DeviceConnectionState values, initialization errors become ConnectionFailureReason
 * values, and the exclusive-connection flag is read from either options type. Unmapped errors fall
 * back to GeneralFailure.
 */
package com.galvemex.mobilesdk.services.common.internal.extensions

import com.galvemex.mobilecore.device.connection.Connection.ConnectionState
import com.galvemex.mobilecore.device.connection.ConnectionInitilizationError
import com.galvemex.mobilecore.device.connection.ConnectionOptions
import com.galvemex.mobilecore.device.connection.ConnectivityLevelOptions
import com.galvemex.mobilecore.device.connection.FullyBootedOptions
import com.galvemex.mobilesdk.common.ConnectionFailureReason
import com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState

/**
 * The resulting Disconnected carries no reason, because the core state given here holds no cause.
 */
internal fun ConnectionState.toDeviceConnectionState(): DeviceConnectionState = when (this) {
    is ConnectionState.Connected -> DeviceConnectionState.Connected
    is ConnectionState.Connecting -> DeviceConnectionState.Connecting
    ConnectionState.Disconnected -> DeviceConnectionState.Disconnected()
    ConnectionState.Disconnecting -> DeviceConnectionState.Disconnecting
}

/**
 * Inside the `if`, `this` is smart-cast, so the call resolves to the ConnectionInitilizationError
 * overload below rather than recursing. Any other throwable becomes GeneralFailure.
 */
internal fun Throwable.toConnectionFailureReason() =
        if (this is ConnectionInitilizationError) this.toConnectionFailureReason() else ConnectionFailureReason.GeneralFailure()

/**
 * Only five error subtypes get specific reasons; for example, a rejected connection maps to
 * Cancelled, and every other subtype falls through to GeneralFailure.
 */
internal fun ConnectionInitilizationError.toConnectionFailureReason(): ConnectionFailureReason =
        when (this) {
            is ConnectionInitilizationError.BluetoothAdapterDisabledError -> ConnectionFailureReason.BluetoothAdapterTurnedOff()
            is ConnectionInitilizationError.MissingRequiredPermissionsError -> ConnectionFailureReason.InsufficientAppPermissions()
            is ConnectionInitilizationError.LocalPairingLostError -> ConnectionFailureReason.PairingLostOnMobile()
            is ConnectionInitilizationError.UnsupportedCommunicationProtocolError ->
                ConnectionFailureReason.IncompatibleProtocol()
            is ConnectionInitilizationError.RejectedConnectionError -> ConnectionFailureReason.Cancelled()
            else -> ConnectionFailureReason.GeneralFailure()
        }

/**
 * This `when` has no else branch, so as an expression it compiles only while FullyBootedOptions
 * and ConnectivityLevelOptions cover every ConnectionOptions subtype.
 */
internal val ConnectionOptions.isExclusive
    get() = when (this) {
        is FullyBootedOptions -> this.exclusiveConnection
        is ConnectivityLevelOptions -> this.exclusiveConnection
    }
