/*
 * Derives fixed storage keys for a device. The serial number, a device object id value and, for
 * two of the three keys, a purpose suffix are turned into a name-based UUID string. Equal inputs
 * always give the same key, and keys for different devices, objects or purposes stay apart.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.device.MonitoringDevice
import java.util.UUID

internal object StorageKeyProvider {
    fun createFittingDateKey(device: MonitoringDevice): String {
        return buildKey(device.descriptor.serialNumber, DeviceObjectId.FITTING_ID.value)
    }

    fun createSequenceNumberKey(device: MonitoringDevice, deviceObjectId: DeviceObjectId): String {
        return buildKey(device.descriptor.serialNumber, deviceObjectId.value, KEY_SEQUENCE_NUMBER)
    }

    fun createNewestItemUUIDKey(device: MonitoringDevice, deviceObjectId: DeviceObjectId): String {
        return buildKey(device.descriptor.serialNumber, deviceObjectId.value, KEY_NEWEST_ITEM_UUID)
    }

    /**
     * Components are joined with underscores before hashing. For example, serial S, id value V and
     * sequence_number give S_V_sequence_number, and the key is the version 3 UUID of its bytes.
     */
    private fun buildKey(vararg keyComponent: Any): String {
        return UUID
            .nameUUIDFromBytes(keyComponent.joinToString("_").toByteArray())
            .toString()
    }
}

private const val KEY_SEQUENCE_NUMBER = "sequence_number"
private const val KEY_NEWEST_ITEM_UUID = "newest_item_uuid"
