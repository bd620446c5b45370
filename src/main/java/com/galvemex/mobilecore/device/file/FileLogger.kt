/*
 * Builds file-access log lines for one device and actioner and hands them to the injected Logger
 * as lazy message lambdas; read and write calls log at info level, while the address and length
 * call logs at debug.
 */
package com.galvemex.mobilecore.device.file

import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d
import com.galvemex.mobilecore.loggers.i
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Logger for file operations with device address context.
 */

class FileLogger @AssistedInject constructor(
    @Assisted("deviceAddress") deviceAddress: String,
    @Assisted("actioner") actioner: String,
    private val logger: Logger
) {
    /**
     * Fixed per instance from the assisted arguments, so address A1 with actioner Reader yields
     * "[A1]FileAccess.Reader:" in front of every message.
     */
    private val TAG = "[${deviceAddress}]FileAccess.$actioner:"

    fun logReadFile(fileId: UInt) {
        logger.i { "$TAG: Read full file Id $fileId" }
    }

    fun logReadPartialFile(fileId: UInt, start: UInt, length: UInt) {
        logger.i { "$TAG: Read partial file Id $fileId, start $start, length $length" }
    }

    fun logWriteFile(fileId: UInt) {
        logger.i { "$TAG: Write full file Id $fileId" }
    }

    fun logWritePartialFile(fileId: UInt, start: UInt, length: UInt) {
        logger.i { "$TAG: Write partial file Id $fileId, start $start, length $length" }
    }

    fun logFileInfo(address: UInt, length: UInt) {
        logger.d { "$TAG: File address=$address, length=$length" }
    }
}
