/*
 * Common parent of the HP failures, placed under NonCriticalError.
 */
package com.galvemex.mobilecore.protocols.errors

sealed class HpError(
    cause: Throwable? = null
) : NonCriticalError(cause)
