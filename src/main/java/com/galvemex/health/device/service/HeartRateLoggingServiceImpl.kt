/*
 * Reads heart-rate logging data from a device's SAM access and controls and subscribes to its live
 * heart-rate stream. Each read builds a request with the read request creator, runs it through
 * readObjectInBackground, casts the returned device object to the expected shape and rethrows any
 * failure as a device communication exception for this device. Start and stop build a write
 * request with the write request creator, block the calling thread until the write finishes, and
 * log the outcome against the cached serial number.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTable
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTemperatureTable
import com.galvemex.communicationtypes.generated.HeartRateStreamDataDeviceObject
import com.galvemex.communicationtypes.generated.RollingLogStatus
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.samaccess.SamReadRequestPointer
import com.galvemex.health.device.samaccess.readObjectInBackground
import com.galvemex.health.exception.toDeviceCommunicationException
import com.galvemex.health.extensions.suspendWrite
import com.galvemex.health.logger.logD
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class HeartRateLoggingServiceImpl(
    private val device: HCHealthDevice,
    private val readRequestCreator: SamReadRequestCreator,
    private val writeRequestCreator: SamWriteRequestCreator,
) : HeartRateLoggingService {
    companion object {
        private const val TAG = "HeartRateLoggingService"
    }

    /**
     * Read once at construction, so every log line uses this copy.
     */
    private val serialNumber: String = device.serialNumber

    override suspend fun readSeqNumbers(): RollingLogStatus {
        val readRequest = readRequestCreator.heartRateLoggingSeqNumbers()
        // Assumes a singular object whose content is a RollingLogStatus; any other shape fails the
        // cast.
        return device.samAccess.readObjectInBackground(readRequest).map {
            (it as SingularDeviceObject).content as RollingLogStatus
        }.getOrElse {
            throw it.toDeviceCommunicationException(device)
        }
    }

    override suspend fun readHeartRateLogging(
        context: SamReadRequestPointer,
    ): List<HeartRateMeasurementsTable> {
        // The let only renames the pointer; the request addresses the measurements table at that
        // pointer.
        return context.let { path ->
            val readRequest = readRequestCreator.heartRateMeasurementsTable(path)
            // filterIsInstance drops elements of other types without error, so an array with no
            // matching tables yields an empty list.
            device.samAccess.readObjectInBackground(readRequest).map {
                (it as ArrayDeviceObject<*>).content.filterIsInstance<HeartRateMeasurementsTable>()
            }.getOrElse {
                throw it.toDeviceCommunicationException(device)
            }
        }
    }

    override suspend fun readTemperatureLogging(
        context: SamReadRequestPointer,
    ): List<HeartRateMeasurementsTemperatureTable> {
        return context.let { path ->
            val readRequest = readRequestCreator.heartRateMeasurementsTemperatureTable(path)
            // Same pattern as the heart-rate read: non-matching elements are dropped, and an array
            // with none yields an empty list.
            device.samAccess.readObjectInBackground(readRequest).map {
                (it as ArrayDeviceObject<*>).content.filterIsInstance<HeartRateMeasurementsTemperatureTable>()
            }.getOrElse {
                throw it.toDeviceCommunicationException(device)
            }
        }
    }

    override fun getSAMHeartRateFlow(): Flow<DeviceLiveValue.HeartRate> {
        // runBlocking holds the caller only until subscribeToObject returns the flow. The map
        // steps are lazy and run for each notification in the collector's coroutine.
        return runBlocking {
            // Each notification is cast to the stream data object, so another object kind fails
            // only when the flow is collected.
            device.samAccess.subscribeToObject(DeviceObjectId.HEART_RATE_STREAM_DATA)
                .map { it as HeartRateStreamDataDeviceObject }
                .map { heartRateStreamData ->
                    logD(TAG, "[HeartRate] notification received: ${heartRateStreamData.content}")
                    DeviceLiveValue.HeartRate(heartRateStreamData.content)
                }
        }
    }

    /**
     * Blocks the calling thread until the write completes. The result is returned unchanged
     * because also only attaches logging.
     */
    override fun startHeartRateLiveValueProducing(timeout: Int): Result<Unit> = runBlocking {
        logD(TAG, "[HeartRate] Starting HR live value producing for device: $serialNumber...")
        // The timeout is passed through as given, and the request creator decides its meaning.
        val writeRequest = writeRequestCreator.heartRateStreamStartAction(timeout)
        device.suspendWrite(writeRequest).also { result ->
            result.onSuccess {
                logD(TAG, "[HeartRate] HR live value is STARTED for device: $serialNumber")
            }.onFailure {
                logD(TAG, "[HeartRate] HR live value START failed for device: $serialNumber")
            }
        }
    }

    override fun stopHeartRateLiveValueProducing(): Result<Unit> = runBlocking {
        logD(TAG, "[HeartRate] Stopping HR live value producing for device: $serialNumber...")
        val writeRequest = writeRequestCreator.heartRateStreamStopAction()
        // As in start, the write result is returned as is after logging success or failure.
        device.suspendWrite(writeRequest).also { result ->
            result.onSuccess {
                logD(TAG, "[HeartRate] HR live value is STOPPED for device: $serialNumber")
            }.onFailure {
                logD(TAG, "[HeartRate] HR live value STOP failed for device: $serialNumber}")
            }
        }
    }
}
