/*
 * Implements FileAllocationTableFactory by forwarding the partition flow and the memory access to
 * FileAllocationTable_Factory.get. Each static method builds one new adapter and wraps it in an
 * InstanceFactory, so every get on the returned provider yields that single adapter.
 */
package com.galvemex.mobilecore.device.file;

import com.galvemex.mobilecore.device.memory.MemoryAccess;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class FileAllocationTableFactory_Impl implements FileAllocationTableFactory {
  private final FileAllocationTable_Factory delegateFactory;

  FileAllocationTableFactory_Impl(FileAllocationTable_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FileAllocationTable create(
      StateFlow<? extends Map<String, PartitionInformation>> partitionInformation,
      MemoryAccess memoryAccess) {
    // No dependency is added on this path, because the delegate holds no providers. The call is a
    // straight pass-through to the FileAllocationTable constructor.
    return delegateFactory.get(partitionInformation, memoryAccess);
  }

  public static Provider<FileAllocationTableFactory> create(
      FileAllocationTable_Factory delegateFactory) {
    return InstanceFactory.create(new FileAllocationTableFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FileAllocationTableFactory> createFactoryProvider(
      FileAllocationTable_Factory delegateFactory) {
    return InstanceFactory.create(new FileAllocationTableFactory_Impl(delegateFactory));
  }
}
