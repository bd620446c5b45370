/*
 * Writes the given bytes to the device's SHARED_CLIENT_DATA file. The file id is resolved from the
 * file system information as it stands at call time, and failure is reported through onError.
 */
package com.galvemex.mobilesdk.services.monitoring.internal.devices

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.nativemobilecore.DeviceFile
import kotlinx.coroutines.CoroutineScope

internal class WriteSharedClientDataDeviceAction(
    private val onError: (Boolean) -> Unit,
    private val fileContent: ByteArray,
    private val mc: LegacyMonitoringDeviceWithNativeMc,
    private val scope: CoroutineScope,
) {
    @ExperimentalUnsignedTypes
    suspend fun invoke(device: Device) {
        val fileSystemInformation = device.fileAccess.fileSystemInformation.value
        // If no file id can be resolved, nothing is written, an error is logged and onError gets
        // true.
        DeviceFile.SHARED_CLIENT_DATA.toFileId(fileSystemInformation).fold(
            onSuccess = { fileId ->
                val result = device.fileAccess.write(
                    fileId,
                    fileContent.copyOf().asUByteArray()
                )
                onError(result.isFailure)
            },
            onFailure = {
                mc.logger.error(
                    scope.TAG,
                    "Error while writing to file: SHARED_CLIENT_DATA",
                )
                onError(true)
            }
        )
    }
}
