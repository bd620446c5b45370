/*
 * Internal error whose message includes the file id passed at construction.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessFileDoesNotExistError(fileId: UInt) : FileAccessInternalError() {
    override val message: String = "File with id $fileId does not exist"
}
