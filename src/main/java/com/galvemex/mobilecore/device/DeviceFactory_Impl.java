/*
 * Turns a three-argument create call into a DeviceImpl by forwarding the stored device record, the
 * Bluetooth handle and the initial info collection to DeviceImpl_Factory, which adds the injected
 * services. Each static method wraps one new adapter in an InstanceFactory, so the returned
 * provider hands out that same adapter every time.
 */
package com.galvemex.mobilecore.device;

import android.bluetooth.BluetoothDevice;

import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice;
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeviceFactory_Impl implements DeviceFactory {
  private final DeviceImpl_Factory delegateFactory;

  DeviceFactory_Impl(DeviceImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeviceImpl create(StorableDevice storableDevice, BluetoothDevice bluetoothDevice,
      InfoAccessRepository.InfoCollection initialCollection) {
    // All injected dependencies come from the delegate, so this adapter holds no state of its own.
    return delegateFactory.get(storableDevice, bluetoothDevice, initialCollection);
  }

  public static Provider<DeviceFactory> create(DeviceImpl_Factory delegateFactory) {
    return InstanceFactory.create(new DeviceFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DeviceFactory> createFactoryProvider(
      DeviceImpl_Factory delegateFactory) {
    return InstanceFactory.create(new DeviceFactory_Impl(delegateFactory));
  }
}
