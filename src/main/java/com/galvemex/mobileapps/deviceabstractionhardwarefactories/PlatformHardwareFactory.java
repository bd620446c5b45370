package com.galvemex.mobileapps.deviceabstractionhardwarefactories;

import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceFactory;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapter;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceIdentitySerializer;
import com.galvemex.mobileapps.deviceabstractionhardware.Executor;
import com.galvemex.mobileapps.deviceabstractionhardware.LogService;
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory;

/**
 * Allows to access the singletons of the hardware abstraction layer services for a particular platform.
 */
public abstract class PlatformHardwareFactory {
    /** Used to get access to the LogService singleton */
    public abstract LogService getLogServiceSingleton();

    /** Used to get access to the BluetoothStackAdapter singleton */
    public abstract BluetoothStackAdapter getBluetoothStackAdapterSingleton();

    /** Used to get access to the Executor singleton */
    public abstract Executor getExecutorSingleton();

    /** Used to get access to the BleDeviceFactory singleton */
    public abstract BleDeviceFactory getBleDeviceFactorySingleton();

    /** Used to get access to the DeviceIdentitySerializer singleton */
    public abstract DeviceIdentitySerializer getDeviceIdentitySerializerSingleton();

    /** Used to get access to the SequentialDispatchQueueFactory singleton */
    public abstract SequentialDispatchQueueFactory getSequentialDispatchQueueFactorySingleton();
}
