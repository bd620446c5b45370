package com.galvemex.mobilecore

/**
 * The reason why a connection failed.
 */
enum class ConnectionFailureReason
{
    /**
     * Connection failed for an unspecified reason.
     */
    Failed,

    /**
     * Connection cancelled.
     */
    Cancelled,

    /**
     * Device or app is not in the correct state.
     */
    InvalidState,

    /**
     * Incompatible communication protocol between app and device.
     */
    IncompatibleProtocol,

    /**
     * Pairing between app and device lost.
     */
    PairingLost,

    /**
     * Pairing of the connected device lost on the remote side.
     */
    RemotePairingLost,

    /**
     * Connection to device already established by another mobile application.
     */
    ExclusiveConnection,

    /**
     * Bluetooth adapter turned off.
     */
    BluetoothAdapterTurnedOff,

    /**
     * The app does not have the required Bluetooth permissions.
     */
    InsufficientAppPermissions,

    /**
     * [Error] Connection attempt denied because the hearing system type of the device is CIBIHI.
     */
    DeviceHearingSystemTypeCiBimodalHi
}
