/*
 * Adapts a mobile-core Device to the RCDevice interface by converting requests and results between
 * the two type families. The callback-based calls for reading objects and querying connection
 * state are wrapped in suspendCoroutine and driven by runBlocking, so isConnected and readObjects
 * block the calling thread until the device answers. File access targets two fixed files, with
 * start positions and lengths set in the companion object. Observer registration keeps a list of
 * adapters, so each underlying RC observer maps to a single mobile-core adapter across
 * registrations.
 */
package com.galvemex.mobilesdk.services.remotecontrol.mobilecore

import android.util.Log

import com.galvemex.mobilecore.ConnectionState
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.FileName
import com.galvemex.mobilecore.FileReader
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectReader
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.remotecontrol.interfacemodel.common.RCObjectObserverAdapter
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceDescriptor
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileReadResult
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileWriteResult
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectRequest
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectsResponse
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.WriteObjectsResponse

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.runBlocking

internal class RCDeviceImpl(
    private val mcDevice: Device
) : RCDevice {

    /**
     * Reassigned wholesale on unregister, which is why it is a var rather than a val.
     */
    private var mcNotifierObservers: MutableList<MCObjectNotifierObserverAdapter> = mutableListOf()

    /**
     * Converted once at construction, while toString reads the descriptor again on each call.
     */
    override val deviceDescriptor: DeviceDescriptor = mcDevice.descriptor.toRcDeviceDescriptor()

    /**
     * Blocks the caller until the device's callback delivers the state. Only
     * ConnectionState.Connected yields true.
     */
    override fun isConnected(clientHandle: Int): Boolean = runBlocking {
        clientConnectionState(clientHandle) == ConnectionState.Connected
    }

    override fun readObjects(requests: List<ReadObjectRequest?>): ReadObjectsResponse = runBlocking {
        // Each request is force-unwrapped, so a null entry throws NullPointerException before any
        // read is issued.
        val mcResult: ObjectReader.ReadResult = readObjectsAsync(requests.map { it!!.toMCObjectRequest() })
        return@runBlocking mcResult.toRCReadObjectResponse()
    }

    override fun writeObjects(objectMessages: List<ObjectMessage?>): WriteObjectsResponse {
        // The write returns a failure or null. Because let also runs on null, a successful write
        // becomes a response whose error is null. Null messages throw, as in readObjects.
        return mcDevice.write(objectMessages.map { it!!.toMCObjectMessage() })?.toRCCommunicationFailure().let {
            WriteObjectsResponse(error = it)
        }
    }

    override fun registerObjectNotifierObserver(
        rcObserver: RCObjectObserverAdapter,
        objectIds: List<Int>
    ) {
        // Reuses the stored adapter whose observer wraps the same underlying object observer.
        // Otherwise it creates and records a new one, so registering the same observer for further
        // ids does not add adapters.
        val mcAdapter: MCObjectNotifierObserverAdapter =
            mcNotifierObservers.find { it.rcObserver.hasSameUnderlyingObjectObserver(rcObserver) }
                ?: MCObjectNotifierObserverAdapter(rcObserver).also { mcNotifierObservers.add(it) }

        // Duplicate ids collapse when converted to a HashSet.
        mcDevice.registerObserver(objectIds.map { ObjectId(it) }.toHashSet(), mcAdapter)
    }

    override fun unregisterObjectNotifierObserver(rcObserver: RCObjectObserverAdapter) {
        // Every adapter matching the observer is unregistered from the device, and the list keeps
        // only the rest. If nothing matches, nothing is unregistered.
        val (toKeep, toRemove) = mcNotifierObservers.partition { !it.rcObserver.hasSameUnderlyingObjectObserver(rcObserver) }
        toRemove.forEach { mcDevice.unregisterObserver(it) }
        mcNotifierObservers = toKeep.toMutableList()
    }

    // region File Access

    override fun readFittingBlob(): FileReadResult {
        // Device-reported communication failures arrive in the result's error field. Only thrown
        // exceptions reach this catch, where they are logged and rethrown unchanged.
        try {
            return readFile(fittingBlobFileName)
        } catch (e: Exception) {
            Log.e(RCDevice::class.simpleName, "readFittingBlob() failed", e)
            throw e
        }
    }

    override fun readFittingBlobHeader(): FileReadResult {
        try {
            // Reads fittingBlobHeaderLength bytes from position 0, which is bytes 0 to 5 of the
            // fitting blob.
            return readPartialFile(fittingBlobFileName, fittingBlobStartPosition, fittingBlobHeaderLength)
        } catch (e: Exception) {
            Log.e(RCDevice::class.simpleName, "readFittingBlobHeader() failed", e)
            throw e
        }
    }

    override fun readUab(size: Int): FileReadResult {
        try {
            // The caller's size is passed straight through as the read length, starting at
            // position 0.
            return readPartialFile(uabFileName, uabStartPosition, size)
        } catch (e: Exception) {
            Log.e(RCDevice::class.simpleName, "readUab($size) failed", e)
            throw e
        }
    }

    override fun readUabHeader(): FileReadResult {
        try {
            return readPartialFile(uabFileName, uabStartPosition, uabHeaderLength)
        } catch (e: Exception) {
            Log.e(RCDevice::class.simpleName, "readUabHeader() failed", e)
            throw e
        }
    }

    override fun writeUab(data: ByteArray, size: Int): FileWriteResult {
        try {
            // Writes size bytes of data starting at position 0 of the user adjustment blob.
            return writeFileSlice(uabFileName, data, uabStartPosition, size)
        } catch (e: Exception) {
            Log.e(RCDevice::class.simpleName, "writeFileSlice(data, $size) failed", e)
            throw e
        }
    }

    private fun readFile(fileName: FileName): FileReadResult {
        // Data is passed through as is, and a failure reason is converted only when present.
        val mcResult: FileReader.FileReadResult = mcDevice.readFile(fileName)
        return FileReadResult(
            data = mcResult.data,
            error = mcResult.communicationFailureReason?.toRCCommunicationFailure(),
        )
    }

    private fun readPartialFile(fileName: FileName, startPosition: Int, size: Int): FileReadResult {
        val mcResult: FileReader.FilePartialReadResult =
            mcDevice.readPartialFile(fileName, startPosition, size)
        return FileReadResult(
            data = mcResult.data,
            error = mcResult.communicationFailureReason?.toRCCommunicationFailure(),
        )
    }

    private fun writeFileSlice(fileName: FileName, data: ByteArray, startPosition: Int, size: Int): FileWriteResult {
        return FileWriteResult(
            error = mcDevice.writeFileSlice(fileName,
                data,
                startPosition,
                size)?.toRCCommunicationFailure()
        )
    }

    // endregion File Access

    private suspend fun readObjectsAsync(requests: List<ObjectRequest>): ObjectReader.ReadResult {
        // Suspends until the device callback resumes the continuation with the read result. A
        // second callback invocation would make resume throw IllegalStateException.
        return suspendCoroutine { mcDevice.readAsync(requests, ObjectAccessPriority.HighPriority) { transferResult -> it.resume(transferResult) } }
    }

    private suspend fun clientConnectionState(clientHandle: Int): ConnectionState {
        // Uses the same callback-to-suspension pattern as readObjectsAsync.
        return suspendCoroutine { mcDevice.getClientConnectionStateAsync(clientHandle) { transferResult -> it.resume(transferResult) } }
    }

    override fun toString(): String {
        return "RCDeviceImpl{productId=${mcDevice.descriptor.productId}, serialNr=${mcDevice.descriptor.serialNumber}, binauralGroupId=${mcDevice.descriptor.binauralGroupId}}"
    }

    companion object {
        // FIXME: implement type-safe solution for handling UAB start + size
        private val fittingBlobFileName = FileName.FittingBlob
        /**
         * Both files are addressed from position 0, so header reads always cover the first bytes
         * of the file.
         */
        private const val fittingBlobStartPosition = 0
        private const val fittingBlobHeaderLength = 6

        private val uabFileName = FileName.UserAdjustmentBlob
        private const val uabStartPosition = 0
        /**
         * A UAB header read therefore covers bytes 0 to 15.
         */
        private const val uabHeaderLength = 16
    }

}
