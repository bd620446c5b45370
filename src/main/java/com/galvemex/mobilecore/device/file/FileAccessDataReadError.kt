/*
 * Internal error for a failed file-data read, optionally wrapping the cause.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessDataReadError(throwable: Throwable? = null): FileAccessInternalError(throwable) {
    override val message: String = "Reading the file data failed"
}
