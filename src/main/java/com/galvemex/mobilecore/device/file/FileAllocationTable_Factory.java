/*
 * Builds FileAllocationTable objects from a partition state flow and a MemoryAccess, both given on
 * each call. The class has no providers or fields, so get, create and newInstance only pass
 * arguments through to a constructor.
 */
package com.galvemex.mobilecore.device.file;

import com.galvemex.mobilecore.device.memory.MemoryAccess;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public final class FileAllocationTable_Factory {
  /**
   * Nothing needs to be stored, because FileAllocationTable takes only per-call arguments.
   */
  public FileAllocationTable_Factory() {
  }

  public FileAllocationTable get(
      StateFlow<? extends Map<String, PartitionInformation>> partitionInformation,
      MemoryAccess memoryAccess) {
    return newInstance(partitionInformation, memoryAccess);
  }

  public static FileAllocationTable_Factory create() {
    return new FileAllocationTable_Factory();
  }

  public static FileAllocationTable newInstance(
      StateFlow<? extends Map<String, PartitionInformation>> partitionInformation,
      MemoryAccess memoryAccess) {
    return new FileAllocationTable(partitionInformation, memoryAccess);
  }
}
