/*
 * Builds a GattDevice from two caller-given values, a CoroutineScope and a BluetoothDevice, plus
 * five injected dependencies: Context, MobileCoreLib, BluetoothManager, WatchGattCallbackFactory
 * and BluetoothLoggerFactory. GattDeviceFactory_Impl holds one instance of this class and calls
 * get for each device. get reads every provider at call time and passes the results to
 * newInstance, the only place the GattDevice constructor is called.
 */
package com.galvemex.mobilecore.bluetooth.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.galvemex.mobilecore.MobileCoreLib;
import com.galvemex.mobilecore.bluetooth.BluetoothLoggerFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Has no no-argument get(), because the scope and device can only come from the caller, so this
 * class does not implement dagger.internal.Factory.
 */
public final class GattDevice_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<MobileCoreLib> mobileCoreLibProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<WatchGattCallbackFactory> watchGattCallbackFactoryProvider;

  private final Provider<BluetoothLoggerFactory> bluetoothLoggerFactoryProvider;

  public GattDevice_Factory(Provider<Context> contextProvider,
      Provider<MobileCoreLib> mobileCoreLibProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<WatchGattCallbackFactory> watchGattCallbackFactoryProvider,
      Provider<BluetoothLoggerFactory> bluetoothLoggerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.mobileCoreLibProvider = mobileCoreLibProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.watchGattCallbackFactoryProvider = watchGattCallbackFactoryProvider;
    this.bluetoothLoggerFactoryProvider = bluetoothLoggerFactoryProvider;
  }

  /**
   * The order must stay scope, device, then context, library, manager, callback factory and logger
   * factory, to match newInstance and the GattDevice constructor; each call yields a new
   * GattDevice.
   */
  public GattDevice get(CoroutineScope scope, BluetoothDevice bluetoothDevice) {
    return newInstance(scope, bluetoothDevice, contextProvider.get(), mobileCoreLibProvider.get(), bluetoothManagerProvider.get(), watchGattCallbackFactoryProvider.get(), bluetoothLoggerFactoryProvider.get());
  }

  public static GattDevice_Factory create(Provider<Context> contextProvider,
      Provider<MobileCoreLib> mobileCoreLibProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<WatchGattCallbackFactory> watchGattCallbackFactoryProvider,
      Provider<BluetoothLoggerFactory> bluetoothLoggerFactoryProvider) {
    return new GattDevice_Factory(contextProvider, mobileCoreLibProvider, bluetoothManagerProvider, watchGattCallbackFactoryProvider, bluetoothLoggerFactoryProvider);
  }

  public static GattDevice newInstance(CoroutineScope scope, BluetoothDevice bluetoothDevice,
      Context context, MobileCoreLib mobileCoreLib, BluetoothManager bluetoothManager,
      WatchGattCallbackFactory watchGattCallbackFactory,
      BluetoothLoggerFactory bluetoothLoggerFactory) {
    return new GattDevice(scope, bluetoothDevice, context, mobileCoreLib, bluetoothManager, watchGattCallbackFactory, bluetoothLoggerFactory);
  }
}
