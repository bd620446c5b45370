/*
 * Turns the callback-based MobileCore read into a blocking call that returns a Result. readObjects
 * converts the bridge requests, starts device.readAsync at high priority, and then waits up to 15
 * seconds on a one-count latch. The callback may run on whatever thread MobileCore uses; it stores
 * its ReadResult under the lock and then opens the latch. A failure reason, a missing result or a
 * timeout all come back as a CommunicationFailedException in the failure branch.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectRequest
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection.CommunicationFailedException
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.mobilecore.ObjectReader
import com.galvemex.mobilecore.ObjectResponse as MobileCoreObjectResponse
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class DeviceObjectReaderBridgeImpl(private val device: Device) {

    /**
     * Shared between the calling thread and the MobileCore callback, and read and written only
     * under lock.
     */
    private var readResult: ObjectReader.ReadResult? = null
    private var latch = CountDownLatch(1)
    /**
     * Seconds to wait in latch.await before the read is treated as failed.
     */
    private val timeout = 15L
    private var lock = ReentrantLock()

    fun readObjects(requests: ArrayList<ObjectRequest>): Result<List<MobileCoreObjectResponse>> {
        Logger.reader.log(BridgeLogLevel.DEBUG, "Read requested")

        val mobileCoreRequests = requests.map { ObjectRequest(it) }

        val readCompletedCallback: (ObjectReader.ReadResult) -> Unit = { result ->
            Logger.reader.log(BridgeLogLevel.DEBUG, "Read callback invoked from MobileCore")
            lock.withLock { readResult = result }
            latch.countDown()
        }

        // Cleared before the read starts so that an earlier result held by this instance is not
        // returned.
        lock.withLock { readResult = null }

        device.readAsync(
            mobileCoreRequests,
            ObjectAccessPriority.HighPriority,
            readCompletedCallback
        )

        // Blocks until MobileCore delivers the result or the timeout elapses
        if (latch.await(timeout, TimeUnit.SECONDS)) {
            Logger.reader.log(BridgeLogLevel.DEBUG, "Read completed")

            val readResult = lock.withLock { this.readResult }

            if (readResult == null) {
                return Result.failure(CommunicationFailedException(CommunicationFailureReason.CommunicationFailed))
            }

            // A reported failure reason wins over any response carried in the same ReadResult.
            readResult.communicationFailureReason?.let {
                return Result.failure(CommunicationFailedException(it))
            }

            return Result.success(readResult.response)
        } else {
            Logger.reader.log(BridgeLogLevel.ERROR, "Reading timed out - no result provided")
            return Result.failure(CommunicationFailedException(CommunicationFailureReason.CommunicationFailed))
        }
    }
}
