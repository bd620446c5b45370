/*
 * ConnectionOptions variant that requires ConnectionParameters; mode defaults to STANDARD and
 * exclusiveConnection to false.
 */
package com.galvemex.mobilecore.device.connection

data class FullyBootedOptions(
    val connectionMode: ConnectionMode = ConnectionMode.STANDARD,
    val connectionParameters: ConnectionParameters,
    val exclusiveConnection: Boolean = false,
) : ConnectionOptions()
