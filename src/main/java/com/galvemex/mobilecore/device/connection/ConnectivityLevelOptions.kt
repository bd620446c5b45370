/*
 * ConnectionOptions variant without ConnectionParameters; defaults to STANDARD mode and a
 * non-exclusive connection.
 */
package com.galvemex.mobilecore.device.connection

data class ConnectivityLevelOptions(
    val connectionMode: ConnectionMode = ConnectionMode.STANDARD,
    val exclusiveConnection: Boolean = false,
) : ConnectionOptions()
