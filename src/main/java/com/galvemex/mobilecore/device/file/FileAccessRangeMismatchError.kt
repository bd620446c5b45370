/*
 * Internal error with no cause reporting a writePartial range that falls outside the file.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessRangeMismatchError() : FileAccessInternalError() {
    override val message: String = "Provided range not within file in writePartial"
}
