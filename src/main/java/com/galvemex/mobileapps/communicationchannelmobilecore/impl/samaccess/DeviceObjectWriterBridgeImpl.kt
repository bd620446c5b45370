/*
 * Turns MobileCore's observer-based write into a blocking call. write registers this object as an
 * ObjectWriter.Observer, sends the converted messages, and waits up to five seconds on a one-count
 * latch. onObjectWriteEnd stores the reported reason under the lock and then opens that latch. The
 * observer is unregistered on both the completed and the timed-out path, and a null return means
 * the write succeeded.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.CommunicationFailureReasonBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectMessage
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectWriter
import com.galvemex.mobilecore.ObjectMessage as MobileCoreObjectMessage
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class DeviceObjectWriterBridgeImpl(private val device: Device) : ObjectWriter.Observer {

    private var error: CommunicationFailureReason? = null
    private var latch = CountDownLatch(1)
    private val timeout = 5L
    private var lock = ReentrantLock()

    fun write(messages: ArrayList<ObjectMessage>): CommunicationFailureErrorBridge? {
        Logger.writer.log(BridgeLogLevel.DEBUG, "Write requested")

        val mobileCoreMessages = messages.map { ObjectMessage(it) }

        lock.withLock { error = null }

        // Registered before device.write so that an end event raised during or right after the
        // write is not missed.
        device.registerObserver(this)

        device.write(mobileCoreMessages)

        // Blocks until onObjectWriteEnd is called or the timeout elapses
        if (latch.await(timeout, TimeUnit.SECONDS)) {
            device.unregisterObserver(this)

            // The stored reason is read under the same lock the observer wrote it with; null here
            // means success.
            lock.withLock { this.error }?.let { error ->
                Logger.writer.log(BridgeLogLevel.ERROR, "Write failed: /${error.name}")
                return asResult(error)
            }

            Logger.writer.log(BridgeLogLevel.DEBUG, "Write completed")
            return null
        } else {
            Logger.writer.log(BridgeLogLevel.ERROR, "Writing timed out")
            device.unregisterObserver(this)
            // A timeout is reported as CommunicationFailed, the same way as a device-reported
            // failure of that kind.
            return asResult(CommunicationFailureReason.CommunicationFailed)
        }
    }

    /**
     * Pairs the wrapped reason with its enum name, so CommunicationFailed yields the message text
     * "CommunicationFailed".
     */
    private fun asResult(error: CommunicationFailureReason) = CommunicationFailureErrorBridge(CommunicationFailureReasonBridge(error), error.name)

    override fun onObjectWriteEnd(error: CommunicationFailureReason?) {
        Logger.writer.log(BridgeLogLevel.DEBUG, "onObjectWriteEnd invoked")
        lock.withLock { this.error = error }
        latch.countDown()
    }

    override fun onObjectWriteStart(values: List<MobileCoreObjectMessage>) = Logger.writer.log(BridgeLogLevel.DEBUG, "onObjectWriteStart invoked")
}
