/*
 * Internal error with no cause and a fixed message reporting a bad FAT-entry CRC8.
 */
package com.galvemex.mobilecore.device.file

internal class FileAccessFatCrc8Error : FileAccessInternalError() {
    override val message: String = "CRC8 of FAT entry is invalid"
}
