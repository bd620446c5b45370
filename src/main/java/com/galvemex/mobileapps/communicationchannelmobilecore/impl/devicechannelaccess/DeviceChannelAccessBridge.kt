/*
 * Adapts a mobilecore Device to the bridge's file access API, which is keyed by integer file IDs.
 * readFile and writeFile turn the ID into a FileName with map(id), call the device, log the
 * outcome at DEBUG or ERROR, and convert the device's nullable CommunicationFailureReason into a
 * bridge error object. A null failure means success: writeFile returns null, and readFile returns
 * a result whose error is null. IDs or names that cannot be mapped are logged and fall back to
 * Unknown instead of throwing.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.devicechannelaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.FileNameBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.FileReadResultBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection.CommunicationFailureReasonBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.FileName

internal class DeviceChannelAccessBridge(private val device: Device) : com.galvemex.mobileapps.communicationchannelmobilecore.DeviceChannelAccessBridge() {
    override fun getLogger(): BridgeLogger = Logger.deviceChannelAccess.common as BridgeLogger

    override fun readFile(id: Int): FileReadResultBridge {
        Logger.deviceChannelAccess.log(BridgeLogLevel.DEBUG, "Read file ID $id requested")

        val fileName = map(id)
        // An ID that cannot be mapped still reaches the device here, as FileName.Unknown, and the
        // device decides the outcome.
        val readResult = device.readFile(fileName)
        val fileData = readResult.data
        val communicationFailure = readResult.communicationFailureReason

        if (communicationFailure == null) {
            Logger.deviceChannelAccess.log(BridgeLogLevel.DEBUG, "Read completed")
        } else {
            Logger.deviceChannelAccess.log(BridgeLogLevel.ERROR, "Read failed: ${communicationFailure.name}")
        }

        // The data is passed on whether or not the read failed. The result reports the FileName
        // that was actually used, converted back by FileName.map(), rather than the raw ID.
        return fileData.asReadResult(fileName, communicationFailure)
    }

    override fun writeFile(id: Int, data: ByteArray): CommunicationFailureErrorBridge? {
        Logger.deviceChannelAccess.log(BridgeLogLevel.DEBUG, "Write file ID $id requested")

        val fileName = map(id)
        val communicationFailure = device.writeFile(fileName, data)

        if (communicationFailure == null) {
            Logger.deviceChannelAccess.log(BridgeLogLevel.DEBUG, "Write completed")
        } else {
            Logger.deviceChannelAccess.log(BridgeLogLevel.ERROR, "Write failed: ${communicationFailure.name}")
        }

        // A null return means the write succeeded, so callers check for null rather than for an
        // error code.
        return communicationFailure.asWriteResult()
    }

    private fun ByteArray.asReadResult(
        fileName: FileName,
        communicationError: CommunicationFailureReason? = null,
    ) = FileReadResultBridge(
        fileName.map(),
        this,
        communicationError.asError(),
    )

    private fun CommunicationFailureReason?.asWriteResult() = asError()

    /**
     * Null stays null. Otherwise the reason is wrapped and its name is copied as the message, so
     * read and write results share one error shape.
     */
    private fun CommunicationFailureReason?.asError() = this?.let { error ->
        CommunicationFailureErrorBridge(
            CommunicationFailureReasonBridge(error),
            error.name,
        )
    }

    /**
     * Converts the device-side name back to the bridge enum for read results. Any value not listed
     * here is logged and reported as UNKNOWN.
     */
    private fun FileName.map() = when (this) {
        FileName.Unknown -> FileNameBridge.UNKNOWN
        FileName.SharedClientData -> FileNameBridge.SHARED_CLIENT_DATA
        FileName.FittingBlob -> FileNameBridge.FITTING_BLOB
        FileName.UserAdjustmentBlob -> FileNameBridge.USER_ADJUSTMENT_BLOB
        else -> {
            Logger.deviceChannelAccess.log(
                BridgeLogLevel.ERROR,
                "Failed to map FileName.$name to MobileCore.FileName",
            )
            FileNameBridge.UNKNOWN
        }
    }

    /**
     * Only three IDs are known. For example, 3 yields SharedClientData and 63 yields FittingBlob,
     * while any other value, such as 5, logs an error and yields FileName.Unknown.
     */
    private fun map(id: Int) = when(id) {
        63 -> FileName.FittingBlob
        3 -> FileName.SharedClientData
        4 -> FileName.UserAdjustmentBlob
        else -> {
            Logger.deviceChannelAccess.log(
                BridgeLogLevel.ERROR,
                "Failed to map FileId $id to MobileCore.FileName",
            )
            FileName.Unknown
        }
    }
}
