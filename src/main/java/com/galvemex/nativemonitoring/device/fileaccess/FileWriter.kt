/*
 * Writes bytes to the shared client data file and reports success or failure as a Result.
 */
package com.galvemex.nativemonitoring.device.fileaccess

interface FileWriter {

    suspend fun writeSharedClientData(data: ByteArray): Result<Unit>
}
