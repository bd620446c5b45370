/*
 * Dagger generates this factory, which builds FileAllocationTable instances from a partition flow
 * and memory access given at runtime.
 */
package com.galvemex.mobilecore.device.file

import com.galvemex.mobilecore.device.memory.MemoryAccess
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.StateFlow

@AssistedFactory
interface FileAllocationTableFactory {
    /**
     * The table reads the flow's current value on each call, so later partition updates are seen.
     */
    fun create(partitionInformation: StateFlow<Map<String, PartitionInformation>>, memoryAccess: MemoryAccess): FileAllocationTable
}
