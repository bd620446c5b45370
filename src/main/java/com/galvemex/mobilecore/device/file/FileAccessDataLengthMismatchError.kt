/*
 * Internal error with no cause that reports a data-length mismatch in writePartial.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessDataLengthMismatchError() : FileAccessInternalError() {
    override val message: String = "Data length doesn't match file length in writePartial"
}
