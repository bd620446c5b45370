/*
 * Internal error with no cause reporting that partition information is unavailable.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessInfoDataError() : FileAccessInternalError() {
    override val message: String = "Partition Info is not available"
}
