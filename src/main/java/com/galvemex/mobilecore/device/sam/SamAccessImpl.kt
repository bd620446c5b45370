/*
 * Gives one device access to its SAM objects by building a shared cache, a reader, a writer and a
 * notifier, and passing read, write and subscribe calls to them. Every read and write first runs
 * the connection sanity check. If it fails, the error is logged and wrapped in an access error
 * without reaching the reader or writer. If it passes, the call goes straight to the reader or
 * writer. The same cache instance is handed to the reader, writer, notifier and cache state
 * handler, so they all see the same cached state.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.device.sam.cache.SamCacheFactory
import com.galvemex.mobilecore.device.sam.cache.SamCacheStateHandlerFactory
import com.galvemex.mobilecore.protocols.ProtocolRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal class SamAccessImpl @AssistedInject constructor(
    @Assisted scope: CoroutineScope,
    @Assisted deviceAddress: String,
    @Assisted private val connection: Connection,
    @Assisted protocolRouter: ProtocolRouter,
    @Assisted initialSupportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
    samReaderFactory: SamReaderFactory,
    samWriterFactory: SamWriterFactory,
    samNotifierFactory: SamNotifierFactory,
    samCacheFactory: SamCacheFactory,
    samCacheStateHandlerFactory: SamCacheStateHandlerFactory,
    samLoggerFactory: SamLoggerFactory,
) : SamAccess {

    /**
     * The reader, writer and notifier each receive this StateFlow reference at construction, so
     * assigning a new flow here later does not change the one they already hold.
     */
    override var supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>> = initialSupportedObjects
        internal set

    private val readerLogger = samLoggerFactory.create(deviceAddress, "Reader")
    private val writerLogger = samLoggerFactory.create(deviceAddress, "Writer")

    /**
     * This one cache is created first because every collaborator below takes it as an argument.
     */
    private val samCache = samCacheFactory.create(deviceAddress)
    private val samReader = samReaderFactory.create(protocolRouter, supportedObjects, samCache, readerLogger)
    private val samWriter = samWriterFactory.create(protocolRouter, supportedObjects, samCache, writerLogger)
    /**
     * Property initializers run top to bottom, so this must stay below samReader and samWriter,
     * which it takes as arguments.
     */
    private val samNotifier = samNotifierFactory.create(
        scope,
        protocolRouter,
        supportedObjects,
        connection,
        samReader,
        samWriter,
        samCache,
        samLoggerFactory.create(deviceAddress, "Notifier"),
    )

    /**
     * Init blocks run after the property initializers declared above them, so samNotifier is
     * already assigned when the handler is created.
     */
    init {
        samCacheStateHandlerFactory.create(
            scope,
            deviceAddress,
            samCache,
            samReader,
            samNotifier,
            connection,
        )
    }

    /**
     * The single request is wrapped in a one-element list, and only the first returned object is
     * kept. For example, a reply of [A, B] yields A.
     */
    override suspend fun read(request: SamReadRequest): Result<DeviceObject> =
        connection.sanityCheck().fold(
            onSuccess = {
                samReader.readObjects(listOf(request)).mapCatching { objects ->
                    // An empty answer means the device did not respond to this request
                    if (objects.isEmpty()) {
                        // Because this is thrown inside mapCatching, the caller receives it as a
                        // failed Result rather than as an exception.
                        throw ReadSamAccessError(SamReadNoResponseError(request.id))
                    }
                    objects.first()
                }
            },
            onFailure = {
                readerLogger.logErrorReadNoConnection(it)
                Result.failure(ReadSamAccessError(it))
            },
        )

    override suspend fun read(requests: List<SamReadRequest>): Result<List<DeviceObject>> =
        connection.sanityCheck().fold(
            onSuccess = { samReader.readObjects(requests) },
            onFailure = {
                readerLogger.logErrorReadNoConnection(it)
                val results = listOf(Result.failure<DeviceObject>(it))
                Result.failure(MultipleReadSamAccessError(results))
            },
        )

    override suspend fun write(request: SamWriteRequest): Result<Unit> =
        connection.sanityCheck().fold(
            onSuccess = { samWriter.writeObjects(listOf(request)) },
            onFailure = {
                writerLogger.logErrorWriteNoConnection(it)
                Result.failure(WriteSamAccessError(it))
            },
        )

    override suspend fun write(requests: List<SamWriteRequest>): Result<Unit> =
        connection.sanityCheck().fold(
            onSuccess = { samWriter.writeObjects(requests) },
            onFailure = {
                writerLogger.logErrorWriteNoConnection(it)
                val results = listOf(Result.failure<Unit>(it))
                Result.failure(MultipleWriteSamAccessError(results))
            },
        )

    /**
     * Unlike reads and writes, subscribing skips the connection sanity check and goes straight to
     * the notifier.
     */
    override fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>> =
        samNotifier.subscribeToObjects(deviceObjectIds)
}
