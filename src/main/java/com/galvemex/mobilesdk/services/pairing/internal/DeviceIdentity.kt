/*
 * Serializable value type that carries a device's serial version and address as two strings.
 */
package com.galvemex.mobilesdk.services.pairing.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceIdentity(
    val serialVersion: String,
    val address: String,
)
