/*
 * Internal error whose message includes the file length that a read went past.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessOutOfRangeError(fileLength: UInt) : FileAccessInternalError() {
    override val message: String = "Reading beyond end of file (length: $fileLength)"
}
