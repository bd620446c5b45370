/*
 * Parent of the fragmentation failures, ranked as critical through CriticalError.
 */
package com.galvemex.mobilecore.protocols.errors

sealed class FragmentationError(cause: Throwable? = null) : CriticalError(cause)
