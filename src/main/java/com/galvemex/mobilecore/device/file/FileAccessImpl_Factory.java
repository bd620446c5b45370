/*
 * Builds FileAccessImpl objects. It joins five arguments given on each call (device id, memory
 * access, state flows of file and partition maps, connection) with two factory dependencies taken
 * from providers. The get method is used by FileAccessFactory_Impl. Both get and newInstance end
 * at the FileAccessImpl constructor, and create only stores the providers.
 */
package com.galvemex.mobilecore.device.file;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.device.memory.MemoryAccess;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class FileAccessImpl_Factory {
  private final Provider<FileAllocationTableFactory> fileAllocationTableFactoryProvider;

  private final Provider<FileLoggerFactory> fileLoggerFactoryProvider;

  public FileAccessImpl_Factory(Provider<FileAllocationTableFactory> fileAllocationTableFactoryProvider,
      Provider<FileLoggerFactory> fileLoggerFactoryProvider) {
    this.fileAllocationTableFactoryProvider = fileAllocationTableFactoryProvider;
    this.fileLoggerFactoryProvider = fileLoggerFactoryProvider;
  }

  /**
   * The files and partitions flows are passed on as live StateFlow objects, not as snapshots of
   * their current maps.
   */
  public FileAccessImpl get(String deviceId, MemoryAccess memoryAccess,
      StateFlow<? extends Map<String, FileInformation>> files,
      StateFlow<? extends Map<String, PartitionInformation>> partitions, Connection connection) {
    // Each call asks both providers again, then appends their results after the five call
    // arguments.
    return newInstance(deviceId, memoryAccess, files, partitions, connection, fileAllocationTableFactoryProvider.get(), fileLoggerFactoryProvider.get());
  }

  public static FileAccessImpl_Factory create(
      Provider<FileAllocationTableFactory> fileAllocationTableFactoryProvider,
      Provider<FileLoggerFactory> fileLoggerFactoryProvider) {
    return new FileAccessImpl_Factory(fileAllocationTableFactoryProvider, fileLoggerFactoryProvider);
  }

  /**
   * The parameter called logger is a FileLoggerFactory, not a FileLogger. The FileAccessImpl it
   * builds gets a factory and must create its loggers itself.
   */
  public static FileAccessImpl newInstance(String deviceId, MemoryAccess memoryAccess,
      StateFlow<? extends Map<String, FileInformation>> files,
      StateFlow<? extends Map<String, PartitionInformation>> partitions, Connection connection,
      FileAllocationTableFactory fileAllocationTableFactory, FileLoggerFactory logger) {
    return new FileAccessImpl(deviceId, memoryAccess, files, partitions, connection, fileAllocationTableFactory, logger);
  }
}
