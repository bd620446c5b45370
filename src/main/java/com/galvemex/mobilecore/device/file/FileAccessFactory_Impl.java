/*
 * Implements FileAccessFactory by forwarding all five arguments of create to
 * FileAccessImpl_Factory.get, which adds a file allocation table factory and a file logger
 * factory. The static methods wrap one new adapter in an InstanceFactory, which returns that
 * adapter on every get.
 */
package com.galvemex.mobilecore.device.file;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.device.memory.MemoryAccess;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class FileAccessFactory_Impl implements FileAccessFactory {
  private final FileAccessImpl_Factory delegateFactory;

  FileAccessFactory_Impl(FileAccessImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FileAccessImpl create(String name, MemoryAccess memoryAccess,
      StateFlow<? extends Map<String, FileInformation>> files,
      StateFlow<? extends Map<String, PartitionInformation>> partitions, Connection connection) {
    // The first argument is called name here but is received as deviceId by the delegate and by
    // the FileAccessImpl constructor. The same string fills both roles.
    return delegateFactory.get(name, memoryAccess, files, partitions, connection);
  }

  public static Provider<FileAccessFactory> create(FileAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new FileAccessFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FileAccessFactory> createFactoryProvider(
      FileAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new FileAccessFactory_Impl(delegateFactory));
  }
}
