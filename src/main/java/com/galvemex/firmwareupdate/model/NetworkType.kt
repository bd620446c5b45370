/*
 * Models the connection type as a closed hierarchy and reduces each case to a short label for
 * logging.
 */
package com.galvemex.firmwareupdate.model

public sealed interface NetworkType {
    public data object Cellular : NetworkType

    public data object Wifi : NetworkType

    public data object Ethernet : NetworkType

    public data class Other(val networkName: String) : NetworkType
}

/**
 * The when covers every case without an else; Other always logs the fixed label "Other", never its
 * networkName.
 */
public fun NetworkType.nameForDataLogging(): String = when (this) {
    NetworkType.Wifi -> "Wifi"
    NetworkType.Ethernet -> "Ethernet"
    NetworkType.Cellular -> "Cellular"
    is NetworkType.Other -> "Other"
}
