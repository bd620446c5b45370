/*
 * Sealed base for repository errors, passing the optional throwable as Exception cause.
 */
package com.galvemex.mobilecore.device.repository

sealed class DeviceRepositoryError(val throwable: Throwable? = null): Exception(throwable)
