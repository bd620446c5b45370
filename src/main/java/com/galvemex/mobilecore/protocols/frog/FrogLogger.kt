package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.v
import com.galvemex.mobilecore.loggers.w
import com.galvemex.mobilecore.protocols.frog.frames.DataFrame
import com.galvemex.mobilecore.utils.toHexString

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * A class to log FroG protocol events for one Bluetooth device.
 */
class FrogLogger @AssistedInject constructor(
    @Assisted private val galvemexBluetoothDevice: GalvemexBluetoothDevice, private val logger: Logger
) {
    /**
     * The device address is part of every message so logs from several devices sharing one logger
     * can be told apart.
     */
    private val TAG = "[${galvemexBluetoothDevice.address}]FroG:"

    /**
     * Called when we are about to send the connect frame.
     */
    fun logConnectFrame() {
        // Messages are passed as lambdas, so the string is only built if the logger evaluates it
        // at that level.
        logger.v { "$TAG Sending Connect frame" }
    }

    /**
     * Called when we send the initial credits.
     */
    fun logInitialCredits(credits: Int) {
        logger.v { "$TAG Sending initial credits $credits" }
    }

    /**
     * Called when we receive a connected frame.
     */
    fun logConnected() {
        logger.d { "$TAG Connection successful" }
    }

    /**
     * Called when we receive any control frame.
     */
    fun logControlFrameReceived(bytes: UByteArray) {
        logger.d { "$TAG Received Control frame [${bytes.toHexString()}]" }
    }

    /**
     * Called when we receive a disconnect frame from the host.
     */
    fun logDisconnectMessageReceived() {
        logger.w { "$TAG Received Disconnect frame. Disposing..." }
    }

    /**
     * Called when we take an incoming request and split it into data-frame-sized messages.
     *
     * @param request The incoming request.
     * @param messages The result of splitting the request into several messages.
     */
    fun logIncomingRequest(request: UByteArray, messages: List<DataFrame>) {
        logger.v {
            // An empty list logs a frame size of 0 rather than failing; only the first frame's
            // size is reported, which includes the start frame's leading size byte.
            val frameSize = messages.firstOrNull()?.size ?: 0
            // A single message is reported as unsplit, so this branch only covers requests that
            // needed continuation frames.
            if (messages.size > 1) {
                "$TAG Incoming request of ${request.size} bytes split in " + "${messages.size} messages of $frameSize bytes each"
            } else {
                "$TAG Incoming request of ${request.size} bytes (unsplit)"
            }
        }
    }

    /**
     * Called when we send credits to the Host.
     *
     * @param creditsToSend The raw credit bytes sent to the Host.
     */
    fun logCreditsSent(creditsToSend: UByteArray) {
        logger.v {
            "$TAG ${creditsToSend.toHexString()} credits sent"
        }
    }

    /**
     * Called when we are waiting for credits. Tells us how many credits we have
     * and how many we need.
     *
     * @param currentCredits How many credits we currently have.
     * @param requiredCredits How many credits we need.
     */
    fun logWaitingForCredits(currentCredits: Int, requiredCredits: Int) {
        // This is the shortfall, not a total; it is negative or zero if called when enough credits
        // are already held.
        logger.v { "$TAG Waiting for ${requiredCredits - currentCredits} credits..." }
    }

    /**
     * Logs an error together with its stack trace.
     *
     * @param throwable The error to log.
     */
    fun logError(throwable: Throwable) {
        // The whole stack trace goes into the message text, so one error can produce a long
        // multi-line entry.
        logger.e { "$TAG ${throwable.stackTraceToString()}" }
    }

    /**
     * Called when we receive credits from the Host.
     *
     * @param newCredits The number of credits the Host gave us.
     * @param totalCredits How many credits we currently have in total.
     */
    fun logCreditsReceived(newCredits: Int, totalCredits: Int) {
        logger.v { "$TAG Received $newCredits credits. Now the total is $totalCredits" }
    }

}
