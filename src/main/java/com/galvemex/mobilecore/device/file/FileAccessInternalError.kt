/*
 * Sealed root of the internal file errors, extending Exception directly rather than
 * FileAccessError.
 */
package com.galvemex.mobilecore.device.file

internal sealed class FileAccessInternalError(throwable: Throwable? = null): Exception(throwable)
