/*
 * Internal error with no cause and a fixed message reporting a bad file-data CRC32.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessDataCrcError : FileAccessInternalError() {
    override val message: String = "CRC32 of file data is invalid"
}
