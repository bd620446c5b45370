/*
 * Keeps analytics readout state in the given key-value storage: fitting dates as ISO-8601 strings,
 * read-start sequence numbers as ints, and newest-item UUIDs as strings. Each method first builds
 * its key with StorageKeyProvider from the device, adding the DeviceObjectId for per-object state,
 * and then does a single read or write.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.MonitoringKeyValueStorage
import java.time.Instant
import java.util.UUID

/**
 * Implementation of AnalyticsDeviceLogReadoutStateStorage that keeps the readout state
 * in the provided key-value storage.
 */
internal class AnalyticsDeviceLogReadoutStateStorageImpl(
    private val persistentStorage: MonitoringKeyValueStorage
) : AnalyticsDeviceLogReadoutStateStorage {
    override fun getFittingDate(device: MonitoringDevice): Instant? {
        val fittingDateKey = StorageKeyProvider.createFittingDateKey(device)
        return persistentStorage.getStringOrDefault(fittingDateKey)?.let {
            // A stored string that Instant.parse rejects gives null, the same as a missing entry,
            // instead of throwing.
            runCatching { Instant.parse(it) }.getOrNull()
        }
    }

    override fun putFittingDate(device: MonitoringDevice, fittingDate: Instant) {
        val fittingDateKey = StorageKeyProvider.createFittingDateKey(device)
        // Instant.toString writes the ISO-8601 form that Instant.parse in getFittingDate reads
        // back.
        persistentStorage.putString(fittingDateKey, fittingDate.toString())
    }

    override fun getReadStartSequenceNumber(device: MonitoringDevice, deviceObjectId: DeviceObjectId): Int? {
        val sequenceNumberKey = StorageKeyProvider.createSequenceNumberKey(device, deviceObjectId)
        return persistentStorage.getIntOrDefault(sequenceNumberKey)
    }

    override fun putReadStartSequenceNumber(device: MonitoringDevice, deviceObjectId: DeviceObjectId, startIndex: Int?) {
        val sequenceNumberKey = StorageKeyProvider.createSequenceNumberKey(device, deviceObjectId)
        // A null startIndex is passed through to putInt unchanged.
        persistentStorage.putInt(sequenceNumberKey, startIndex)
    }

    override fun getNewestItemUUID(device: MonitoringDevice, deviceObjectId: DeviceObjectId): UUID? {
        val uuidKey = StorageKeyProvider.createNewestItemUUIDKey(device, deviceObjectId)
        // Unlike the fitting date, a malformed stored string here is not caught, and
        // UUID.fromString throws IllegalArgumentException.
        return persistentStorage.getStringOrDefault(uuidKey)?.let { UUID.fromString(it) }
    }

    override fun putNewestItemUUID(device: MonitoringDevice, deviceObjectId: DeviceObjectId, uuid: UUID?) {
        val uuidKey = StorageKeyProvider.createNewestItemUUIDKey(device, deviceObjectId)
        // A null uuid is written as a null string value.
        persistentStorage.putString(uuidKey, uuid?.toString())
    }
}
