/*
 * Reads a rendezvous id and a country code out of a shared client data byte array, doing the work
 * on the injected dispatcher. Each read first asks the schema migration manager to migrate the
 * data if needed. A migration failure is returned as it is; otherwise the same array that was
 * passed in is read at the item's fixed start index and length. Errors come back as failed Results
 * rather than thrown exceptions.
 */
package com.galvemex.nativemonitoring.common.internal.sharedclientdata

import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.guid
import com.galvemex.nativemonitoring.common.internal.extensions.stringChar
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Unless one is passed in, the migration manager is built from this container's own logger and
 * dispatcher.
 */
internal class SharedClientDataContainerImpl(
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val schemaMigrationManager: SharedClientDataSchemaMigrationManager =
        SharedClientDataSchemaMigrationManager(logger, dispatcher),
) : SharedClientDataContainer {

    override suspend fun readRendezvousId(data: ByteArray, device: MonitoringDevice): Result<String> {
        return withContext(dispatcher) {
            // Interpolating a ByteArray logs its type and identity hash, not its bytes.
            log("readRendezvousId data: $data")
            val fileDataResult = validateFileStateForItem(data, device)
            // Any failure from validation or from the guid conversion is passed through unchanged,
            // so the caller sees the first error only.
            fileDataResult.fold(
                onSuccess = { fileData ->
                    val rendezvousIdBytes = fileData.sliceArray(
                        SharedClientDataItem.RENDEZVOUS_ID.startIndex until
                                SharedClientDataItem.RENDEZVOUS_ID.startIndex + SharedClientDataItem.RENDEZVOUS_ID.length
                    )
                    rendezvousIdBytes.guid.fold(
                        onSuccess = { rendezvousId ->
                            log("readRendezvousId data rendezvousId: $rendezvousId")
                            Result.success(rendezvousId)
                        },
                        onFailure = { Result.failure(it) }
                    )
                },
                onFailure = { Result.failure(it) }
            )
        }
    }

    override suspend fun readCountryCode(data: ByteArray, device: MonitoringDevice): Result<String> {
        return withContext(dispatcher) {
            log("readCountryCode data: $data")
            val fileDataResult = validateFileStateForItem(data, device)
            fileDataResult.fold(
                onSuccess = { fileData ->
                    val countryCode = StringBuilder("")
                    for (i in SharedClientDataItem.COUNTRY_CODE.startIndex until
                            SharedClientDataItem.COUNTRY_CODE.startIndex + SharedClientDataItem.COUNTRY_CODE.length) {
                        // Indexing throws if the array is shorter than the item's start index plus
                        // its length; nothing here catches that.
                        val byte = fileData[i]
                        val validationResult = validateItemNotInDefaultValue(byte, SharedClientDataItem.COUNTRY_CODE)
                        // This return leaves the whole withContext block from inside the inline
                        // lambdas. The first byte that equals the default therefore ends the read
                        // with that failure, and the bytes after it are never checked.
                        validationResult.onFailure { return@withContext Result.failure(it) }
                        // Each byte becomes one character, so the code has as many characters as
                        // the item's length.
                        countryCode.append(byte.stringChar)
                    }
                    log("readCountryCode data countryCode: $countryCode")
                    Result.success(countryCode.toString())
                },
                onFailure = { Result.failure(it) }
            )
        }
    }

    // Migrates the data to the latest schema version if needed; on success the given data is returned.
    private suspend fun validateFileStateForItem(data: ByteArray, device: MonitoringDevice): Result<ByteArray> {
        return withContext(dispatcher) {
            // The migration runs as a child coroutine and is awaited at once, so this step still
            // runs in order.
            val schemaMigrationResult = async {
                schemaMigrationManager.migrateToLatestSchemaVersionIfNeeded(data, device)
            }.await()
            val fileData = data
            return@withContext schemaMigrationResult.fold(
                onSuccess = { Result.success(fileData) },
                onFailure = { Result.failure(it) }
            )
        }
    }

    private fun validateItemNotInDefaultValue(value: Byte, item: SharedClientDataItem): Result<Unit> {
        val defaultByteValue = item.defaultValue
        // An item with a null default has no "not written" marker, so every byte passes.
        return if (defaultByteValue != null && value == defaultByteValue) {
            val warningMessage = "Value for item: $item has not been written!"
            Result.failure(
                MonitoringError.Internal(
                    message = warningMessage,
                )
            )
        } else {
            Result.success(Unit)
        }
    }

    private fun log(message: String) {
        logger.debug(TAG, message)
    }
}
