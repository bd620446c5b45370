package com.galvemex.mobilecore.discovery

/**
 * The permissions required for Bluetooth are not granted
 */
class MissingBluetoothPermissionsError(private val missingPermissions: List<String>) : DiscoveryError() {
    /**
     * An empty list still yields a message, with nothing between "permissions" and "are".
     */
    override val message: String
        get() = "Required permissions ${missingPermissions.joinToString(", ")} are missing"
}
