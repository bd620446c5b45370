package com.galvemex.mobilecore

enum class DiscoveryFailedReason() {
    BluetoothAdapterTurnedOff,
    // e.g. no permission "Nearby devices", "Location Service"
    InsufficientAppPermissions,
    /**
     * Distinct from the permission and adapter cases above, which have their own entries.
     */
    BleScanError,
    DiscoveryInProgress,
    PairingInProgress
}
