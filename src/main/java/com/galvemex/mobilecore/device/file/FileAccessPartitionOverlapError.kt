/*
 * Internal error with no cause reporting that a file would overlap the next partition.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessPartitionOverlapError : FileAccessInternalError() {
    override val message: String = "File will overlap next partition"
}
