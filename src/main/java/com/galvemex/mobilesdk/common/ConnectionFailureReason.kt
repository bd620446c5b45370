/*
 * Lists the ways a connection attempt can fail as a closed set of subclasses, each passing fixed,
 * human-readable text to the base constructor. Because the set is sealed, a `when` over it can be
 * exhaustive without an else branch.
 */
package com.galvemex.mobilesdk.common

/**
 * Every subclass here passes its own text, so none of them ever uses the empty default
 * description.
 */
sealed class ConnectionFailureReason(val description: String = "") {
    class BluetoothAdapterTurnedOff : ConnectionFailureReason("Bluetooth adapter turned off.")
    class ExclusiveConnectionAlreadyOpen : ConnectionFailureReason("Exclusive connection already open.")
    class IncompatibleFirmwareVersions : ConnectionFailureReason("Connecting devices with incompatible firmware versions is not supported.")
    class IncompatibleProtocol : ConnectionFailureReason("Incompatible protocol.")
    class PairingLostOnMobile : ConnectionFailureReason("Pairing lost on mobile or remote device.")
    class PairingLostOnRemoteDevice : ConnectionFailureReason("Pairing lost on remote device")
    class InsufficientAppPermissions : ConnectionFailureReason("Insufficient app permissions.")
    class DeviceHearingSystemTypeCiBimodalHi : ConnectionFailureReason("Connecting to device of bimodal hearing system type is not supported.")
    class GeneralFailure : ConnectionFailureReason("General failure.")
    class Cancelled : ConnectionFailureReason("Canceled.")
    class InvalidState : ConnectionFailureReason("Invalid state.")

    /**
     * Builds the text from the runtime subclass name, so a GeneralFailure prints as
     * GeneralFailure(description='General failure.').
     */
    override fun toString(): String {
        return "${this.javaClass.simpleName}(description='$description')"
    }
}
