/*
 * Suspending contract for reading and writing files by numeric id, either whole or within a
 * start/length range. Failures come back through Result rather than being thrown, and the
 * file-system map is exposed as observable state.
 */
package com.galvemex.mobilecore.device.file

import kotlinx.coroutines.flow.StateFlow

interface FileAccess {

    val fileSystemInformation: StateFlow<Map<String, FileInformation>>

    suspend fun read(fileId: UInt): Result<UByteArray>

    suspend fun readPartial(
        fileId: UInt,
        start: UInt,
        length: UInt
    ): Result<UByteArray>

    suspend fun write(
        fileId: UInt,
        data: UByteArray,
    ): Result<Unit>

    suspend fun writePartial(
        fileId: UInt,
        data: UByteArray,
        start: UInt,
        length: UInt
    ): Result<Unit>
}


