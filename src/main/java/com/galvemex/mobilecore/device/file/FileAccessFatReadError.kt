/*
 * Internal error for a failed FAT-entry read, optionally wrapping the cause.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessFatReadError(throwable: Throwable? = null): FileAccessInternalError(throwable) {
    override val message: String = "Reading the FAT entry failed"
}
