package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileReadResult
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileWriteResult

/**
 * Access to the UAB and fitting blob files of the connected device; read and write results are
 * returned as values, not thrown.
 */
interface FileAccess {

    /**
     * Reads the number of bytes from the UAB file.
     *
     * @param size
     *  number of bytes to read.
     */
    fun readUab(size: Int): FileReadResult

    /**
     * Read the header of the UAB file.
     */
    fun readUabHeader(): FileReadResult

    /**
     * Write buffer to UAB file.
     *
     * @param data
     *  data buffer to write.
     * @param size
     *  length of data buffer.
     */
    fun writeUab(data: ByteArray, size: Int): FileWriteResult

    /**
     * Read the header of the fitting blob file.
     */
    fun readFittingBlobHeader(): FileReadResult

    /**
     * Reads the fitting blob file.
     */
    fun readFittingBlob(): FileReadResult
}
