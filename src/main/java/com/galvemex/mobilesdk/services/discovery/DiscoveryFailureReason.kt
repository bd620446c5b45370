/*
 * Lists the reasons discovery can fail, each subclass supplying a default English description that
 * a caller may replace through its constructor argument. Being sealed, it lets a when over these
 * reasons be exhaustive without an else branch.
 */
package com.galvemex.mobilesdk.services.discovery

/** Represents an error on discovery of a device */
sealed class DiscoveryFailureReason(val description: String = "") {

    /**
     * With the default message this gives, for example,
     * "DiscoveryInProgress(description='Discovery is in progress.')".
     */
    override fun toString(): String {
        return "${this.javaClass.simpleName}(description='$description')"
    }

    class BleScanError : DiscoveryFailureReason {
        constructor(message: String = "BLE scan has terminated abnormally.") : super(message)
    }

    class BluetoothAdapterTurnedOff : DiscoveryFailureReason {
        constructor(message: String = "Bluetooth adapter turned off.") : super(message)
    }

    class DiscoveryInProgress : DiscoveryFailureReason {
        constructor(message: String = "Discovery is in progress.") : super(message)
    }

    class InsufficientAppPermissions : DiscoveryFailureReason {
        constructor(message: String = "Insufficient app permissions.") : super(message)
    }

    class PairingInProgress : DiscoveryFailureReason {
        constructor(message: String = "Pairing is in progress.") : super(message)
    }
}
