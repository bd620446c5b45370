/*
 * Converts a paired device to and from a string; either direction may return null.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.services.common.PairedDevice

internal interface PairedDeviceSerializer {

    fun serialize(device: PairedDevice): String?

    fun deserialize(data: String): PairedDevice?
}
