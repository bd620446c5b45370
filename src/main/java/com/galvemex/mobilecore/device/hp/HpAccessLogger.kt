/*
 * Writes verbose and error log lines for HP access. Each line is prefixed with a tag built from
 * the device address, so lines from different devices can be told apart.
 */
package com.galvemex.mobilecore.device.hp

import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.v

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class HpAccessLogger @AssistedInject constructor(
    @Assisted("deviceAddress") deviceAddress: String,
    private val logger: Logger,
) {

    private val TAG = "[$deviceAddress]HpAccess:"

    fun logHpRequests(numberOfRequests: Int) {
        logger.v { "$TAG: Sending $numberOfRequests HP requests" }
    }

    fun logReceivedHpResponses(numberOfResponses: Int) {
        logger.v { "$TAG Received $numberOfResponses HP responses" }
    }

    /**
     * Error messages embed the throwable's full stack trace, not just its message.
     */
    fun logSendHpError(throwable: Throwable) {
        logger.e { "$TAG Error ${throwable.stackTraceToString()} sending" }
    }

    fun logMultipleSendHpError(throwable: Throwable) {
        logger.e { "$TAG Error ${throwable.stackTraceToString()} sending list" }
    }
}
