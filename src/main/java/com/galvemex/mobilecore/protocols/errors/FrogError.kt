/*
 * Parent of all FroG failures, ranked as critical through CriticalError.
 */
package com.galvemex.mobilecore.protocols.errors

sealed class FrogError(
    cause: Throwable? = null
) : CriticalError(cause)
