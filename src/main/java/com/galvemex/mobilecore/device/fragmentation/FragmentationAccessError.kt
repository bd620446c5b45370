package com.galvemex.mobilecore.device.fragmentation

/**
 * Base class for errors state in fragmentation operations.
 */
sealed class FragmentationAccessError(throwable: Throwable? = null) : Exception(throwable)
