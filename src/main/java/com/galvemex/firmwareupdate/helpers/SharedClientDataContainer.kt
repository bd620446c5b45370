package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.schemaVersion
import com.galvemex.firmwareupdate.extensions.stringChar

/**
 * Helper class used to parse and validate shared client data
 */
class SharedClientDataContainer(private val data: ByteArray, private val deviceSerialNumber: String) {
    /**
     * Method which returns country code from shared client data
     *
     * @return Country code parsed from shared client.bin data or error if required
     * available since version of shared client data was not provided or if country code was in default value.
     */
    fun readCountryCode(): Result<String> {
        // Assumes the data holds at least one byte; empty data throws an index exception before
        // any Result is built.
        val version: SharedClientDataVersion = data[SharedClientDataItem.SCHEMA_VERSION.startIndex].schemaVersion
        // Versions are compared by their numeric value, so any schema from V1_8 upward is
        // accepted.
        if (version.value < SharedClientDataVersion.V1_8.value)
            return Result.failure(FirmwareUpdateError.Generic("Unsupported shared client bin data version: $version", deviceSerialNumber))
        val countryCode = buildString {
            // Reads bytes 95 and 96; data shorter than 97 bytes throws instead of returning a
            // failure.
            for (i in SharedClientDataItem.COUNTRY_CODE.startIndex until SharedClientDataItem.COUNTRY_CODE.startIndex+SharedClientDataItem.COUNTRY_CODE.length) {
                val byte = data[i]
                // A byte still equal to the item default means the field was never written, so the
                // whole code is rejected.
                val validationResult = validateItemNotInDefaultValue(item = SharedClientDataItem.COUNTRY_CODE, value = byte, deviceSerialNumber = deviceSerialNumber)
                if (validationResult.isFailure)
                    // Returns from readCountryCode itself through the inline buildString,
                    // discarding any partly built string.
                    return Result.failure(exception = validationResult.exceptionOrNull() ?: Throwable())
                append(byte.stringChar)
            }
        }
        return Result.success(countryCode)
    }

    /**
     * Items whose defaultValue is null never match a byte, so they always pass.
     */
    private fun validateItemNotInDefaultValue(value: Byte, item: SharedClientDataItem, deviceSerialNumber: String): Result<Unit> {
        return if (value == item.defaultValue) {
            Result.failure(FirmwareUpdateError.Generic("Value for item: $item has not been written!", deviceSerialNumber))
        } else {
            Result.success(Unit)
        }
    }
}


