/*
 * Names the files kept on a device and turns each name into its numeric file id by looking it up
 * in a file-system map keyed by file name.
 */
package com.galvemex.mobilesdk.services.nativemobilecore

import com.galvemex.mobilecore.device.file.FileInformation

enum class DeviceFile (val value: String) {
    SHARED_CLIENT_DATA("SharedClientData.bin"),
    FITTING_BLOB("FittingBlob"),
    USER_ADJUSTMENT_BLOB("UserAdjustmentBlob.bin"),
    UNKNOWN("Unknown");

    fun toFileId(fileSystemInformation: Map<String, FileInformation>): Result<UInt> {
        // A name missing from the map yields a failed Result rather than an exception.
        return fileSystemInformation[this.value]?.let { Result.success(it.fileId) } ?: Result.failure<UInt>(Exception("File not found"))
    }

    companion object {
        fun fromString(value: String): DeviceFile? {
            return entries.find { it.value == value }
        }
    }
}
