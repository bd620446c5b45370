/*
 * Sealed public exception root whose subclasses must share this module and package.
 */
package com.galvemex.mobilecore.device.file

sealed class FileAccessError(throwable: Throwable? = null): Exception(throwable)
