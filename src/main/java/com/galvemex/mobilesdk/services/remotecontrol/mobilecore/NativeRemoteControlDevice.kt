/*
 * Adapts a native device to the RCDevice interface by running each blocking remote-control call as
 * a suspend call on the native device's file or object access. Each call goes through runBlocking
 * on the IO dispatcher and folds the returned Result into a response whose failure field is set
 * only on error. File calls target two blobs whose ids are resolved lazily from the device's file
 * system information. Object subscriptions are collected in jobs launched in a long-lived scope. A
 * mutex guards the list pairing each observer with its job, so re-registering or unregistering
 * cancels and drops every entry with the same underlying observer.
 */
package com.galvemex.mobilesdk.services.remotecontrol.mobilecore

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.nativemobilecore.DeviceFile
import com.galvemex.remotecontrol.interfacemodel.common.RCObjectObserverAdapter
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceDescriptor
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileReadResult
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileWriteResult
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectRequest
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectsResponse
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.WriteObjectsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Adapter for the [Device] interface of Native Mobile Core
 *
 * The methods of this class will write (emit) log messages to the provided
 * [logger] instance.
 * @param ioDispatcher Coroutine Dispatcher to be used for potentially blocking operations,
 * e.g. reading/writing files, writing object messages, etc...
 */
internal class NativeRemoteControlDevice(
    private val nativeDevice: Device,
    internal val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RCDevice {

    companion object {

        private const val TAG = "NativeRemoteControlDevice"

        /**
         * All UAB reads and writes start at byte 0; the header read takes 16 bytes from there.
         */
        private const val UAB_START_POSITION: UInt = 0u
        private const val UAB_HEADER_LENGTH: UInt = 16u

        /**
         * The fitting blob header read takes 6 bytes starting at byte 0.
         */
        private const val FITTING_BLOB_START_POSITION: UInt = 0u
        private const val FITTING_BLOB_HEADER_LENGTH: UInt = 6u
    }

    /**
     * A [Subscription] represents an active subscription for changes in object values
     * store in the device.
     * @property job job which represents the collection of object changes
     */
    private data class Subscription(
        val rcObserver: RCObjectObserverAdapter,
        val job: Job
    )

    /**
     * The SupervisorJob keeps one failed subscription from cancelling the others. The handler logs
     * any exception that ends a launched collection job, and those jobs run on ioDispatcher.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + ioDispatcher + CoroutineExceptionHandler { _, e ->
            logger.error(TAG, "Subscription job ended with an exception (${e.message}).")
        }
    )
    /**
     * Resolved on first use from the file system information current at that moment. If getOrThrow
     * throws, lazy caches nothing and retries on the next access. Because the read methods touch
     * this id inside runBlocking but outside fold, such an exception reaches their caller instead
     * of becoming a failure result.
     */
    private val fittingBlobId by lazy {
        DeviceFile.FITTING_BLOB.toFileId(nativeDevice.fileAccess.fileSystemInformation.value).getOrThrow()
    }
    private val uabId by lazy {
        DeviceFile.USER_ADJUSTMENT_BLOB.toFileId(nativeDevice.fileAccess.fileSystemInformation.value).getOrThrow()
    }
    /**
     * Guards every read and change of subscriptions, which both register and unregister modify.
     */
    private val subscriptionMutex = Mutex()
    private val subscriptions = mutableListOf<Subscription>()

    /**
     * Rebuilt from the device's current descriptor value on every access.
     */
    override val deviceDescriptor: DeviceDescriptor
        get() = nativeDevice.deviceDescriptor.value.toRemoteControlDeviceDescriptor()

    /**
     * clientHandle is not used; the answer depends only on the current connection state.
     */
    override fun isConnected(clientHandle: Int): Boolean =
        nativeDevice.connection.state.value is Connection.ConnectionState.Connected

    /**
     * On success the result holds the whole blob's bytes; on failure it holds an empty array plus
     * the mapped failure.
     */
    override fun readFittingBlob(): FileReadResult {
        return runBlocking(ioDispatcher) {
            nativeDevice.fileAccess.read(fittingBlobId).fold(
                onSuccess = { data -> FileReadResult(data.toByteArray(), null) },
                onFailure = { exception ->
                    FileReadResult(ByteArray(0), exception.toRemoteControlCommunicationFailure())
                }
            )
        }
    }

    override fun readFittingBlobHeader(): FileReadResult {
        return runBlocking(ioDispatcher) {
            nativeDevice.fileAccess.readPartial(
                fittingBlobId,
                FITTING_BLOB_START_POSITION,
                FITTING_BLOB_HEADER_LENGTH
            ).fold(
                onSuccess = { data -> FileReadResult(data.toByteArray(), null) },
                onFailure = { exception ->
                    FileReadResult(ByteArray(0), exception.toRemoteControlCommunicationFailure())
                }
            )
        }
    }

    /**
     * Every request must be non-null, since a null entry throws at !! before anything is read. On
     * failure the response carries an empty list with the mapped failure.
     */
    override fun readObjects(requests: List<ReadObjectRequest?>): ReadObjectsResponse {
        return runBlocking(ioDispatcher) {
            val availableDeviceObjectsResponse = nativeDevice.samAccess.read(
                requests.map { request -> request!!.toSamReadRequest(logger) }
            )
            availableDeviceObjectsResponse.fold(
                onSuccess = { availableDeviceObjectsMap ->
                    ReadObjectsResponse(
                        availableDeviceObjectsMap.map { objectMessage ->
                            objectMessage.toObjectMessage(logger)
                        },
                        null
                    )
                },
                onFailure = { exception ->
                    ReadObjectsResponse(emptyList(), exception.toRemoteControlCommunicationFailure())
                }
            )
        }
    }

    /**
     * Reads the passed amount of bytes from the UAB blob of the connected device.
     * @param size number of bytes to read starting at position 0
     * @return a [FileReadResult]
     */
    override fun readUab(
        size: Int
    ): FileReadResult {
        // size goes through toUInt, so a negative value wraps, for example -1 becomes 4294967295.
        return runBlocking(ioDispatcher) {
            nativeDevice.fileAccess.readPartial(
                uabId,
                UAB_START_POSITION,
                size.toUInt()
            ).fold(
                onSuccess = { data -> FileReadResult(data.toByteArray(), null) },
                onFailure = { exception ->
                    FileReadResult(ByteArray(0), exception.toRemoteControlCommunicationFailure())
                }
            )
        }
    }

    override fun readUabHeader(): FileReadResult {
        return runBlocking(ioDispatcher) {
            nativeDevice.fileAccess.readPartial(
                uabId,
                UAB_START_POSITION,
                UAB_HEADER_LENGTH
            ).fold(
                onSuccess = { data -> FileReadResult(data.toByteArray(), null) },
                onFailure = { exception ->
                    FileReadResult(ByteArray(0), exception.toRemoteControlCommunicationFailure())
                }
            )
        }
    }

    /**
     * Unlike the other methods, this runBlocking has no dispatcher, so the locked section runs on
     * the calling thread.
     */
    override fun registerObjectNotifierObserver(
        rcObserver: RCObjectObserverAdapter,
        objectIds: List<Int>
    ) {

        // We launch the flow.collect functions in a job to stop them individually.
        runBlocking {
            subscriptionMutex.withLock {
                // Boot cycle ids are dropped, and toSet removes duplicates, so [5, 5, 7] yields
                // two device ids. If every id is the boot cycle id, the subscription uses an empty
                // set.
                val deviceObjectIds = objectIds.filterNot { id ->
                    id == DeviceObjectId.BOOT_CYCLE_ID.value
                    // Boot cycle is explicitly not allowed to be sent from outside
                }.map { id -> id.toDeviceObjectId(logger) }.toSet()

                // If this subscription was previously registered, cancel the old job first
                subscriptions.filter { (storedObserver, _) ->
                    storedObserver.hasSameUnderlyingObjectObserver(rcObserver)
                }.forEach { (_, job) -> job.cancel() }
                // Removal follows cancellation, so after the add below, each underlying observer
                // has at most one stored entry.
                subscriptions.removeAll { (storedObserver, _) ->
                    storedObserver.hasSameUnderlyingObjectObserver(rcObserver)
                }

                // catch logs the error and rethrows it, so the collection still ends with that
                // exception, which the scope's handler then logs a second time.
                val flow = nativeDevice.samAccess.subscribe(deviceObjectIds)
                    .catch { e ->
                        logger.error(TAG, "Exception while subscribing to objects (${e.message}).")
                        throw e
                    }

                // launch returns at once; the collection runs in scope, not inside runBlocking, so
                // this method does not wait for any emission.
                val job = scope.launch {
                    flow.collect { objectMessages ->
                        rcObserver.onObjectChanged(ArrayList(objectMessages.map {
                            it.toObjectMessage(logger)
                        }))
                    }
                }
                // The job is stored so a later unregister or re-register for the same observer can
                // cancel it.
                subscriptions.add(Subscription(rcObserver, job))

            }

        }

    }

    /**
     * Does nothing if no entry matches. job.cancel() does not wait, so a collection already
     * delivering an emission may finish it after this returns.
     */
    override fun unregisterObjectNotifierObserver(rcObserver: RCObjectObserverAdapter) {
        runBlocking(ioDispatcher) {
            subscriptionMutex.withLock {
                subscriptions.filter { (storedObserver, _) ->
                    storedObserver.hasSameUnderlyingObjectObserver(rcObserver)
                }.forEach { (_, job) -> job.cancel() }
                subscriptions.removeAll {
                    it.rcObserver.hasSameUnderlyingObjectObserver(rcObserver)
                }
            }
        }
    }

    /**
     * @param objectMessages list of [ObjectMessage]s to write.
     * @return a [WriteObjectsResponse]
     */
    override fun writeObjects(objectMessages: List<ObjectMessage?>): WriteObjectsResponse {
        // Every message must be non-null, since a null entry throws at !! before the write.
        // Success maps to a response with a null failure.
        return runBlocking(ioDispatcher) {
            val samWriteResponse = nativeDevice.samAccess.write(
                objectMessages.map { message ->
                    message!!.toSamWriteRequest(logger)
                }
            )
            samWriteResponse.fold(
                onSuccess = {
                    WriteObjectsResponse(null)
                },
                onFailure = { exception ->
                    WriteObjectsResponse(exception.toRemoteControlCommunicationFailure())
                }
            )
        }
    }

    override fun writeUab(
        data: ByteArray,
        size: Int
    ): FileWriteResult {
        // The array is copied before the UByteArray view is taken, so later changes to the
        // caller's array do not reach the write. The write length comes from size, not data.size,
        // and goes through toUInt like readUab.
        return runBlocking(ioDispatcher) {
            val fileWriteResult = nativeDevice.fileAccess.writePartial(
                fileId = uabId,
                data = data.copyOf().asUByteArray(),
                start = UAB_START_POSITION,
                length = size.toUInt()
            )
            fileWriteResult.fold(
                onSuccess = {
                    FileWriteResult(null)
                },
                onFailure = { exception ->
                    FileWriteResult(exception.toRemoteControlCommunicationFailure())
                }
            )
        }
    }

    /**
     * Reads the descriptor value current at call time, so two calls can print different values.
     */
    override fun toString(): String {
        val deviceDescriptor = nativeDevice.deviceDescriptor.value
        return "NativeRemoteControlDevice{" +
                "productId=${deviceDescriptor.productId}" +
                ", serialNr=${deviceDescriptor.serialNumber}" +
                ", binauralGroupId=${deviceDescriptor.binauralGroupId}" +
                "}"
    }
}
