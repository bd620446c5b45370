/*
 * Common parent of the CRC32 failures, placed under NonCriticalError.
 */
package com.galvemex.mobilecore.protocols.errors

sealed class Crc32Error(
    cause: Throwable? = null
) : NonCriticalError(cause)
