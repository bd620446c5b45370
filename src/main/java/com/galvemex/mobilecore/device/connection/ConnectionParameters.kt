/*
 * Value bundle of a client id, two UShort timeouts, and confidentiality and integrity levels.
 */
package com.galvemex.mobilecore.device.connection

data class ConnectionParameters(
    val clientId: UInt,
    val serverLockTimeout: UShort,
    val atomicAccessTimeout: UShort,
    val confidentiality: ConfidentialityLevel,
    val integrity: IntegrityLevel,
)
