/*
 * Translates a mobile core connection failure reason into the bridge enum, with one bridge value
 * of matching name for each reason.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionFailureReasonBridge
import com.galvemex.mobilecore.ConnectionFailureReason

/**
 * Unlike the communication failure mapper, this when has no else branch and no UNKNOWN fallback,
 * so it compiles only while every ConnectionFailureReason case is listed here, and a new core
 * reason needs a new branch before the module builds.
 */
internal fun ConnectionFailureReasonBridge(from: ConnectionFailureReason): ConnectionFailureReasonBridge {
    return when (from) {
        ConnectionFailureReason.Failed -> ConnectionFailureReasonBridge.FAILED
        ConnectionFailureReason.Cancelled -> ConnectionFailureReasonBridge.CANCELLED
        ConnectionFailureReason.InvalidState -> ConnectionFailureReasonBridge.INVALID_STATE
        ConnectionFailureReason.IncompatibleProtocol -> ConnectionFailureReasonBridge.INCOMPATIBLE_PROTOCOL
        ConnectionFailureReason.PairingLost -> ConnectionFailureReasonBridge.PAIRING_LOST
        ConnectionFailureReason.RemotePairingLost -> ConnectionFailureReasonBridge.REMOTE_PAIRING_LOST
        ConnectionFailureReason.ExclusiveConnection -> ConnectionFailureReasonBridge.EXCLUSIVE_CONNECTION
        ConnectionFailureReason.BluetoothAdapterTurnedOff -> ConnectionFailureReasonBridge.BLUETOOTH_ADAPTER_TURNED_OFF
        ConnectionFailureReason.InsufficientAppPermissions -> ConnectionFailureReasonBridge.INSUFFICIENT_APP_PERMISSIONS
        ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi -> ConnectionFailureReasonBridge.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI
    }
}
