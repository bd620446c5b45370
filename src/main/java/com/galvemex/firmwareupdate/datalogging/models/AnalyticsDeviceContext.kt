/*
 * Builds the analytics record for one device's firmware update from a FirmwareUpdateDevice. It
 * picks the old and new firmware versions by update state, and before completion it reads the old
 * version from the stored update context. Only the constructor fields, which are fixed when the
 * update starts, take part in data-class equality, copy and toString; the mutable body properties
 * are filled in later.
 */
package com.galvemex.firmwareupdate.datalogging.models

import com.galvemex.firmwareupdate.datalogging.AnalyticsUpdateContextStorage
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.requirements.battery.HiBatteryInfo
import java.time.OffsetDateTime
import java.util.UUID

internal data class AnalyticsDeviceContext(
    val serialNumber: String,
    val deviceContextId: UUID,
    val fittingCountryCode: String,
    val updateStartDate: OffsetDateTime,
    val oldFirmwareVersion: String?
) {
    companion object {
        fun fromFirmwareUpdateDevice(
            device: FirmwareUpdateDevice,
            fittingCountryCode: String?,
            storage: AnalyticsUpdateContextStorage,
            startDate: OffsetDateTime = OffsetDateTime.now()
        ): AnalyticsDeviceContext {
            // Once the update has completed, the device already reports the version it was updated from
            val (oldFirmwareVersion, newFirmwareVersion) = if (isCompletedState(device)) {
                device.descriptor.version to null
            } else {
                // Before completion the old version comes from the context stored under this
                // serial number, and the current descriptor version is the new one.
                getOldFirmwareVersion(storage, device.serialNumber) to device.descriptor.version
            }

            // A null country code is stored as "ZZ".
            return AnalyticsDeviceContext(
                serialNumber = device.descriptor.serialNumber,
                deviceContextId = device.contextId,
                fittingCountryCode = fittingCountryCode ?: "ZZ",
                oldFirmwareVersion = oldFirmwareVersion,
                updateStartDate = startDate
            ).apply {
                // This is set through apply because newFirmwareVersion is a body property, not a
                // constructor parameter.
                this.newFirmwareVersion = newFirmwareVersion
            }
        }

        private fun isCompletedState(device: FirmwareUpdateDevice) = device.descriptor.updateState.isCompletedState

        /**
         * Any Throwable from storage yields null, the same result as having no stored context.
         */
        private fun getOldFirmwareVersion(storage: AnalyticsUpdateContextStorage, serialNumber: String) = try {
            storage.getAnalyticsUpdateContext(serialNumber)?.deviceContext?.oldFirmwareVersion
        } catch (e: Throwable) {
            null
        }
    }

    var newFirmwareVersion: String? = null
    var updateEndDate: OffsetDateTime? = null
    var batteryInfo: HiBatteryInfo? = null
}
