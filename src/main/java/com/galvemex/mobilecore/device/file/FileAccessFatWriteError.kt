/*
 * Internal error for a failed FAT-entry write, optionally wrapping the cause.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessFatWriteError(throwable: Throwable? = null): FileAccessInternalError(throwable) {
    override val message: String = "Writing the FAT entry failed"
}
