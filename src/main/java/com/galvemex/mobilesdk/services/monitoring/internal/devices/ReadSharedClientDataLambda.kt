/*
 * Reads the shared client data file from a device and passes its bytes to onFileDataRead.
 */
package com.galvemex.mobilesdk.services.monitoring.internal.devices

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilesdk.services.nativemobilecore.DeviceFile

internal class ReadSharedClientDataLambda(
    private val onFileDataRead: (data: ByteArray) -> Unit
) : suspend (Device) -> Unit {

    override suspend operator fun invoke(coreDevice: Device) {
        val fileId = DeviceFile
            .SHARED_CLIENT_DATA
            .toFileId(coreDevice.fileAccess.fileSystemInformation.value)
        // If the id can't be resolved from the current file system information, or the read fails,
        // onFileDataRead is never called.
        if (fileId.isFailure) return
        val result = coreDevice.fileAccess.read(fileId = fileId.getOrThrow())
        if (result.isSuccess) {
            onFileDataRead(result.getOrThrow().toByteArray())
        }
    }
}
