/*
 * Internal error for a failed file-data write, optionally wrapping the cause.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessDataWriteError(throwable: Throwable? = null): FileAccessInternalError(throwable) {
    override val message: String = "Writing the file data failed"
}
