/*
 * Supplies DeviceRepositoryImpl instances as a Dagger Factory whose get() takes no arguments, so
 * every dependency comes from one of seven stored providers. Six of them are resolved eagerly on
 * each get(). The Bluetooth adapter is instead wrapped by DoubleCheck.lazy, so the repository
 * receives a Lazy handle, and the adapter provider is only invoked when that handle is first read.
 * create and the public constructor are interchangeable; newInstance takes values that are already
 * resolved.
 */
package com.galvemex.mobilecore.device.repository;

import android.bluetooth.BluetoothAdapter;

import com.galvemex.mobilecore.bluetooth.pairing.repository.SecureStorage;
import com.galvemex.mobilecore.device.DeviceFactory;
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
  /**
   * There is one provider per constructor argument, stored in the same order as the repository
   * constructor's parameters.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<DeviceFactory> deviceFactoryProvider;

  private final Provider<InfoAccessRepository> infoAccessRepositoryProvider;

  private final Provider<DeviceRepositoryLogger> loggerProvider;

  public DeviceRepositoryImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<DeviceFactory> deviceFactoryProvider,
      Provider<InfoAccessRepository> infoAccessRepositoryProvider,
      Provider<DeviceRepositoryLogger> loggerProvider) {
    this.scopeProvider = scopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.deviceFactoryProvider = deviceFactoryProvider;
    this.infoAccessRepositoryProvider = infoAccessRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeviceRepositoryImpl get() {
    // Each call makes a new repository and a new Lazy. The Lazy caches the adapter after its first
    // get(), so one repository calls the adapter provider at most once; two repositories each call
    // it once.
    return newInstance(scopeProvider.get(), ioDispatcherProvider.get(), secureStorageProvider.get(), DoubleCheck.lazy(bluetoothAdapterProvider), deviceFactoryProvider.get(), infoAccessRepositoryProvider.get(), loggerProvider.get());
  }

  public static DeviceRepositoryImpl_Factory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<DeviceFactory> deviceFactoryProvider,
      Provider<InfoAccessRepository> infoAccessRepositoryProvider,
      Provider<DeviceRepositoryLogger> loggerProvider) {
    return new DeviceRepositoryImpl_Factory(scopeProvider, ioDispatcherProvider, secureStorageProvider, bluetoothAdapterProvider, deviceFactoryProvider, infoAccessRepositoryProvider, loggerProvider);
  }

  /**
   * Takes the adapter as a Lazy, so a direct caller must wrap it. The argument order matches the
   * DeviceRepositoryImpl constructor exactly.
   */
  public static DeviceRepositoryImpl newInstance(CoroutineScope scope,
      CoroutineDispatcher ioDispatcher, SecureStorage secureStorage,
      Lazy<BluetoothAdapter> bluetoothAdapter, DeviceFactory deviceFactory,
      InfoAccessRepository infoAccessRepository, DeviceRepositoryLogger logger) {
    return new DeviceRepositoryImpl(scope, ioDispatcher, secureStorage, bluetoothAdapter, deviceFactory, infoAccessRepository, logger);
  }
}
