/*
 * Holds mode, parameters and exclusivity, each nullable, unlike the ConnectionOptions subclasses.
 */
package com.galvemex.mobilecore.device.connection

data class InternalConnectionOptions(
    val connectionMode: ConnectionMode?,
    val connectionParameters: ConnectionParameters?,
    val exclusiveConnection: Boolean?,
)
