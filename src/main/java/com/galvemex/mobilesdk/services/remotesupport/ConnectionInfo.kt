package com.galvemex.mobilesdk.services.remotesupport

/**
 * A data class containing info about the client's connection.
 */
public data class ConnectionInfo(
    /**
     * The connection type.
     */
    val connectionType: ConnectionType,
    /**
     * The signal strength of the connection.
     */
    val signalStrength: Double = -1.0,
    /**
     * The carrier.
     */
    val carrier: String
)
