/*
 * Lists the connection kinds a client can report, including an interrupted one.
 */
package com.galvemex.mobilesdk.services.remotesupport

/**
 * Possible connection types
 */
public enum class ConnectionType {
    INTERRUPTED, TWO_G, THREE_G, FOUR_G, FIVE_G, WIFI, OTHER
}
