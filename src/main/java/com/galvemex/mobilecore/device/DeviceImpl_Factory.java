/*
 * Builds DeviceImpl objects by combining three per-call values (the stored device record, the
 * Bluetooth handle and an initial info collection) with twelve services drawn from injected
 * providers. Callers normally go through DeviceFactory_Impl.create, which calls get. The get
 * method resolves every provider and passes all fifteen values to newInstance, which calls the
 * DeviceImpl constructor. The factory keeps only the providers and no per-device state, so one
 * instance can build any number of devices.
 */
package com.galvemex.mobilecore.device;

import android.bluetooth.BluetoothDevice;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDeviceFactory;
import com.galvemex.mobilecore.bluetooth.pairing.repository.SecureStorage;
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice;
import com.galvemex.mobilecore.device.connection.ConnectionFactory;
import com.galvemex.mobilecore.device.file.FileAccessFactory;
import com.galvemex.mobilecore.device.fragmentation.FragmentationAccessFactory;
import com.galvemex.mobilecore.device.hp.HpAccessFactory;
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository;
import com.galvemex.mobilecore.device.memory.MemoryAccessFactory;
import com.galvemex.mobilecore.device.sam.SamAccessFactory;
import com.galvemex.mobilecore.protocols.ProtocolRouterFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceImpl_Factory {
  /**
   * Providers are stored instead of their values so that each get call resolves them afresh.
   * Whether that yields a new object or a shared one depends on the binding behind each provider.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<InfoAccessRepository> infoAccessRepositoryProvider;

  private final Provider<GalvemexBluetoothDeviceFactory> galvemexBluetoothDeviceFactoryProvider;

  private final Provider<ConnectionFactory> connectionFactoryProvider;

  private final Provider<ProtocolRouterFactory> protocolRouterFactoryProvider;

  private final Provider<SamAccessFactory> samAccessFactoryProvider;

  private final Provider<MemoryAccessFactory> memoryAccessFactoryProvider;

  private final Provider<FileAccessFactory> fileAccessFactoryProvider;

  private final Provider<HpAccessFactory> hpAccessFactoryProvider;

  private final Provider<FragmentationAccessFactory> fragmentationAccessFactoryProvider;

  private final Provider<DeviceLoggerFactory> deviceLoggerFactoryProvider;

  /**
   * Stores each provider as given without calling it, so building the factory creates none of the
   * services. Resolution is deferred until get.
   */
  public DeviceImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<InfoAccessRepository> infoAccessRepositoryProvider,
      Provider<GalvemexBluetoothDeviceFactory> galvemexBluetoothDeviceFactoryProvider,
      Provider<ConnectionFactory> connectionFactoryProvider,
      Provider<ProtocolRouterFactory> protocolRouterFactoryProvider,
      Provider<SamAccessFactory> samAccessFactoryProvider,
      Provider<MemoryAccessFactory> memoryAccessFactoryProvider,
      Provider<FileAccessFactory> fileAccessFactoryProvider,
      Provider<HpAccessFactory> hpAccessFactoryProvider,
      Provider<FragmentationAccessFactory> fragmentationAccessFactoryProvider,
      Provider<DeviceLoggerFactory> deviceLoggerFactoryProvider) {
    this.scopeProvider = scopeProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.infoAccessRepositoryProvider = infoAccessRepositoryProvider;
    this.galvemexBluetoothDeviceFactoryProvider = galvemexBluetoothDeviceFactoryProvider;
    this.connectionFactoryProvider = connectionFactoryProvider;
    this.protocolRouterFactoryProvider = protocolRouterFactoryProvider;
    this.samAccessFactoryProvider = samAccessFactoryProvider;
    this.memoryAccessFactoryProvider = memoryAccessFactoryProvider;
    this.fileAccessFactoryProvider = fileAccessFactoryProvider;
    this.hpAccessFactoryProvider = hpAccessFactoryProvider;
    this.fragmentationAccessFactoryProvider = fragmentationAccessFactoryProvider;
    this.deviceLoggerFactoryProvider = deviceLoggerFactoryProvider;
  }

  /**
   * Takes the three caller values first, then calls every provider's get once, in field order, and
   * passes everything to newInstance. Because providers are read here and not in the constructor,
   * each device receives whatever its providers return at the moment it is created. If any
   * provider throws, the exception propagates and no DeviceImpl is made.
   */
  public DeviceImpl get(StorableDevice storableDevice, BluetoothDevice bluetoothDevice,
      InfoAccessRepository.InfoCollection initialCollection) {
    return newInstance(storableDevice, bluetoothDevice, initialCollection, scopeProvider.get(), secureStorageProvider.get(), infoAccessRepositoryProvider.get(), galvemexBluetoothDeviceFactoryProvider.get(), connectionFactoryProvider.get(), protocolRouterFactoryProvider.get(), samAccessFactoryProvider.get(), memoryAccessFactoryProvider.get(), fileAccessFactoryProvider.get(), hpAccessFactoryProvider.get(), fragmentationAccessFactoryProvider.get(), deviceLoggerFactoryProvider.get());
  }

  /**
   * Same as the constructor, exposed as a static method so the factory can be obtained without
   * calling new. It performs no resolution itself.
   */
  public static DeviceImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<InfoAccessRepository> infoAccessRepositoryProvider,
      Provider<GalvemexBluetoothDeviceFactory> galvemexBluetoothDeviceFactoryProvider,
      Provider<ConnectionFactory> connectionFactoryProvider,
      Provider<ProtocolRouterFactory> protocolRouterFactoryProvider,
      Provider<SamAccessFactory> samAccessFactoryProvider,
      Provider<MemoryAccessFactory> memoryAccessFactoryProvider,
      Provider<FileAccessFactory> fileAccessFactoryProvider,
      Provider<HpAccessFactory> hpAccessFactoryProvider,
      Provider<FragmentationAccessFactory> fragmentationAccessFactoryProvider,
      Provider<DeviceLoggerFactory> deviceLoggerFactoryProvider) {
    return new DeviceImpl_Factory(scopeProvider, secureStorageProvider, infoAccessRepositoryProvider, galvemexBluetoothDeviceFactoryProvider, connectionFactoryProvider, protocolRouterFactoryProvider, samAccessFactoryProvider, memoryAccessFactoryProvider, fileAccessFactoryProvider, hpAccessFactoryProvider, fragmentationAccessFactoryProvider, deviceLoggerFactoryProvider);
  }

  /**
   * Builds a DeviceImpl from values that are already resolved, with no providers involved. The
   * three per-device values come first, followed by the services in the same order as the fields
   * above. That order must stay aligned with the DeviceImpl constructor parameters, because the
   * values are passed straight through to it.
   */
  public static DeviceImpl newInstance(StorableDevice storableDevice,
      BluetoothDevice bluetoothDevice, InfoAccessRepository.InfoCollection initialCollection,
      CoroutineScope scope,
      SecureStorage secureStorage, InfoAccessRepository infoAccessRepository,
      GalvemexBluetoothDeviceFactory galvemexBluetoothDeviceFactory,
      ConnectionFactory connectionFactory, ProtocolRouterFactory protocolRouterFactory,
      SamAccessFactory samAccessFactory, MemoryAccessFactory memoryAccessFactory,
      FileAccessFactory fileAccessFactory, HpAccessFactory hpAccessFactory,
      FragmentationAccessFactory fragmentationAccessFactory, DeviceLoggerFactory loggerFactory) {
    return new DeviceImpl(storableDevice, bluetoothDevice, initialCollection, scope, secureStorage, infoAccessRepository, galvemexBluetoothDeviceFactory, connectionFactory, protocolRouterFactory, samAccessFactory, memoryAccessFactory, fileAccessFactory, hpAccessFactory, fragmentationAccessFactory, loggerFactory);
  }
}
