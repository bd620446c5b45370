/*
 * Dagger assisted-injection factory. Callers pass the device address, memory access, file and
 * partition state flows, and connection at runtime, and Dagger supplies any other dependencies
 * that FileAccessImpl's constructor injects.
 */
package com.galvemex.mobilecore.device.file

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.memory.MemoryAccess
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.StateFlow

@AssistedFactory
interface FileAccessFactory {

    fun create(
        deviceAddress: String,
        memoryAccess: MemoryAccess,
        fileSystemInfo: StateFlow<Map<String, FileInformation>>,
        partitionInformation: StateFlow<Map<String, PartitionInformation>>,
        connection: Connection,
    ): FileAccessImpl
}
