/*
 * Defines how a Device is turned into an opaque string wrapper and back. SerializedDevice equality
 * and hash depend only on data, and deserialize may return null.
 */
package com.galvemex.mobilecore

interface DeviceSerializer {
    data class SerializedDevice(val data: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as SerializedDevice
            return data == other.data
        }

        override fun hashCode(): Int = data.hashCode()
    }

    fun deserialize(handle: SerializedDevice): Device?
    fun serialize(device: Device): SerializedDevice
}
