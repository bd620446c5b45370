/*
 * Serializable record linking a legacy paired device's handle to its Bluetooth name and
 * descriptor.
 */
package com.galvemex.mobilesdk.services.pairing.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class LegacyPairedDevice(
    val pairedDeviceHandle: String,
    val bluetoothName: String,
    val descriptor: LegacyDescriptor,
)
