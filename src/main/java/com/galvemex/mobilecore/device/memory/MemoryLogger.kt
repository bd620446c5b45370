/*
 * Reports memory read and write progress and errors for one device and actioner. Request and
 * response counts go to the injected logger at info or verbose level, and stack traces go at error
 * level. Every message starts with a prefix built from the two assisted strings.
 * MemoryLoggerFactory supplies those strings, while dependency injection provides the logger.
 */
package com.galvemex.mobilecore.device.memory

import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.i
import com.galvemex.mobilecore.loggers.v
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

internal class MemoryLogger @AssistedInject constructor(
    @param:Assisted("deviceAddress")
    deviceAddress: String,
    @param:Assisted("actioner")
    actioner: String,
    private val logger: Logger,
) {
    /**
     * For deviceAddress A and actioner Read, the prefix is [A]MemoryAccess.Read: ahead of each
     * message.
     */
    private val TAG = "[$deviceAddress]MemoryAccess.$actioner:"

    fun logReadRequests(
        numberOfRequests: Int,
    ) = logger.i { "$TAG: $numberOfRequests memory read requests" }

    fun logHpRequests(
        numberOfRequests: Int,
    ) = logger.v { "$TAG: Sending $numberOfRequests HP requests" }

    fun logReceivedHpResponses(
        numberOfResponses: Int,
    ) = logger.v { "$TAG Received $numberOfResponses HP responses" }

    fun logReceivedMemoryResponses(
        numberOfResponses: Int,
    ) = logger.i { "$TAG Received $numberOfResponses memory responses" }

    fun logWriteRequests(
        numberOfRequests: Int,
    ) = logger.i { "$TAG: $numberOfRequests memory write requests" }

    fun logFlushNVMCache() = logger.i { "$TAG: Flush NVM cache HP request" }

    fun logReadError(
        throwable: Throwable,
    ) {
        logger.e { "$TAG Error ${throwable.stackTraceToString()} reading" }
    }

    fun logWriteError(
        throwable: Throwable,
    ) {
        logger.e { "$TAG Error ${throwable.stackTraceToString()} writing" }
    }
}
