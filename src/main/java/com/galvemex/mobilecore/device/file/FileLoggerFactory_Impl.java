/*
 * Implements FileLoggerFactory by forwarding a device id and a name to FileLogger_Factory.get,
 * which adds a Logger. The static methods wrap one new adapter in an InstanceFactory, which
 * returns it on every get.
 */
package com.galvemex.mobilecore.device.file;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FileLoggerFactory_Impl implements FileLoggerFactory {
  private final FileLogger_Factory delegateFactory;

  FileLoggerFactory_Impl(FileLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FileLogger create(String deviceId, String name) {
    // The two strings keep their order, device id first and then name, all the way to the
    // FileLogger constructor.
    return delegateFactory.get(deviceId, name);
  }

  public static Provider<FileLoggerFactory> create(FileLogger_Factory delegateFactory) {
    return InstanceFactory.create(new FileLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FileLoggerFactory> createFactoryProvider(
      FileLogger_Factory delegateFactory) {
    return InstanceFactory.create(new FileLoggerFactory_Impl(delegateFactory));
  }
}
