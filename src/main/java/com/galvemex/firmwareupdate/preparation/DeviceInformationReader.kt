/*
 * Reads firmware update state from a device through three public calls, each returning a Result
 * instead of throwing. Reading device data and reading the country code both parse the mobile file
 * system info from the device descriptor first. Device data reading then checks the required ids
 * according to the device's CROS role and passes the parsed info to DeviceDataReader. The country
 * code call reads the shared client data file by its id. The operational check works on its own,
 * from the HP identification record.
 */
package com.galvemex.firmwareupdate.preparation

import com.galvemex.firmwareupdate.LogService
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.id
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.SharedClientDataContainer
import com.galvemex.firmwareupdate.model.DeviceCrosIdentification
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.preparation.model.DeviceData
import com.galvemex.firmwareupdate.preparation.model.FileSystemInfoExtract
import com.galvemex.firmwareupdate.preparation.parser.FileSystemInfoConverter
import com.galvemex.firmwareupdate.preparation.parser.InfoDbParser
import com.galvemex.firmwareupdate.update.IdentificationEditor

/**
 * Reads the file system info of a device (userAdjustmentBlobId and sharedClientDataId)
 * and uses it to read the current device data, the operational state and the country code.
 */
internal class DeviceInformationReader(
    private val log: LogService,
    private val infoDbParser: InfoDbParser,
    private var deviceDataReader: DeviceDataReader
) {
    private companion object {
        val TAG: String = DeviceInformationReader::class.java.simpleName
    }

    suspend fun readCurrentDeviceData(device: FirmwareUpdateDevice): Result<DeviceData> {
        // Any throw inside, including getOrThrow on a failed parse or read, becomes Result.failure
        // for the caller.
        return runCatching {
            val fileSystemInfo = infoDbParser.parse(
                device.descriptor,
                InfoDbParser.InfoType.FILE_SYSTEM_INFO_MOBILE,
                FileSystemInfoConverter(device.id)
            ).getOrThrow()

            // Validation runs before DeviceDataReader, so a non CROS TX device missing an id fails
            // here with a FirmwareUpdateError.
            validateDependingOnDevice(fileSystemInfo, device)
            deviceDataReader.read(device, fileSystemInfo, infoDbParser).getOrThrow()
        }
    }

    suspend fun isDeviceOperational(
        device: FirmwareUpdateDevice
    ): Result<Boolean> {
        // Reads the HP identification record and converts it to unsigned bytes so
        // IdentificationEditor can extract the update state.
        return runCatching {
            val identification = IdentificationEditor(
                device.readHp(HPReadCommandId.IDENTIFICATION).getOrThrow().toUByteArray()
            )
            val deviceUpdateState = identification.readDeviceState()
            // Only COMPLETE and UNDEFINED count as operational; every other state yields
            // success(false), while a failed read yields a failure.
            deviceUpdateState == DeviceUpdateState.COMPLETE || deviceUpdateState == DeviceUpdateState.UNDEFINED
        }
    }

    suspend fun readCountryCode(device: FirmwareUpdateDevice): Result<String?> {
        return runCatching {
            val fileSystemInfo = infoDbParser.parse(
                device.descriptor,
                InfoDbParser.InfoType.FILE_SYSTEM_INFO_MOBILE,
                FileSystemInfoConverter(device.id)
            ).getOrThrow()

            // This path never checks userAdjustmentBlobId, so it does not depend on the device's
            // CROS role.
            processCountryCodeFromSharedClientData(
                fileSystemInfo.sharedClientDataId,
                device
            ).getOrThrow()
        }
    }

    private fun validateDependingOnDevice(
        fileSystemInfo: FileSystemInfoExtract,
        firmwareDevice: FirmwareUpdateDevice
    ) {
        // CROS TX devices need neither id, and the else branch lets any other identification pass
        // without checks.
        when (firmwareDevice.descriptor.crosIdentification) {
            DeviceCrosIdentification.CROS_TX -> {
                log.d(TAG, "Device is a CROS TX device.")
            }

            DeviceCrosIdentification.CROS_RX,
            DeviceCrosIdentification.NO_CROS -> {
                log.d(TAG, "Device ${firmwareDevice.id} is not a CROS TX device.")
                // The lambda throws FirmwareUpdateError itself, so the caller sees that error
                // rather than the IllegalArgumentException that require would raise.
                require(fileSystemInfo.userAdjustmentBlobId != null) {
                    throw FirmwareUpdateError.Generic(
                        "Missing userAdjustmentBlobId for a non CROS TX Device",
                        firmwareDevice.serialNumber
                    )
                }
                require(fileSystemInfo.sharedClientDataId != null) {
                    throw FirmwareUpdateError.Generic(
                        "Missing sharedClientDataId for a non CROS TX Device",
                        firmwareDevice.serialNumber
                    )
                }
            }

            else -> {}
        }
    }

    // A failed file read yields a successful result without a country code.
    private suspend fun processCountryCodeFromSharedClientData(
        sharedClientDataId: Int?,
        firmwareDevice: FirmwareUpdateDevice
    ): Result<String?> {
        return runCatching {
            // A null id throws, and runCatching turns it into a failure that readCountryCode then
            // rethrows via getOrThrow.
            if (sharedClientDataId == null) {
                throw FirmwareUpdateError.Generic(
                    "Missing sharedClientDataId for Device",
                    firmwareDevice.serialNumber
                )
            } else {
                // onSuccess is inline, so this return leaves the whole method with the container's
                // Result unchanged; if readFile fails, execution falls through to the null result
                // below.
                firmwareDevice.readFile(sharedClientDataId).onSuccess { sharedClientData ->
                    return SharedClientDataContainer(
                        sharedClientData.toByteArray(),
                        firmwareDevice.serialNumber
                    ).readCountryCode()
                }
                return Result.success(null)
            }
        }
    }

}
