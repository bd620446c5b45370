/*
 * Internal error with no cause and a fixed message for an out-of-range file id.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessFileIdOutOfRangeError() : FileAccessInternalError() {
    override val message: String = "FileId is out of range"
}
