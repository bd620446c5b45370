/*
 * Translates the mobilecore connection failure reason into the firmware update library's enum of
 * the same name. Each source case maps to exactly one constant with the matching meaning, so no
 * reason is merged with another or dropped.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.mobilecore.ConnectionFailureReason

internal fun ConnectionFailureReason.toConnectionFailureReason() : com.galvemex.firmwareupdate.connection.ConnectionFailureReason {
    // The when has no else branch, so it compiles only while it covers every source value. Adding
    // a reason on the mobilecore side breaks compilation here until a mapping is added, rather
    // than letting the new value fall through unnoticed.
    return when(this) {
        ConnectionFailureReason.Failed -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.FAILED
        ConnectionFailureReason.Cancelled -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.CANCELLED
        ConnectionFailureReason.InvalidState -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.INVALID_STATE
        ConnectionFailureReason.IncompatibleProtocol -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.INCOMPATIBLE_PROTOCOL
        ConnectionFailureReason.PairingLost -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.PAIRING_LOST
        ConnectionFailureReason.RemotePairingLost -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.REMOTE_PAIRING_LOST
        ConnectionFailureReason.ExclusiveConnection -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.EXCLUSIVE_CONNECTION
        ConnectionFailureReason.BluetoothAdapterTurnedOff -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.BLUETOOTH_ADAPTER_TURNED_OFF
        ConnectionFailureReason.InsufficientAppPermissions -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.INSUFFICIENT_APP_PERMISSIONS
        ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi -> com.galvemex.firmwareupdate.connection.ConnectionFailureReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI
    }
}
