/*
 * Reads the shared client data file as bytes, with failures returned inside the Result.
 */
package com.galvemex.nativemonitoring.device.fileaccess

interface FileReader {

    suspend fun readSharedClientData(): Result<ByteArray>
}
