/*
 * Android implementation of the platform hardware factory. The constructor builds each hardware
 * service once, wiring them to the given Context and LogService. Every getter just returns its
 * stored instance, so repeated calls yield the same object. A second constructor supplies a
 * default LogServiceImpl when no logger is given.
 */
package com.galvemex.mobileapps.hardwarefactories.impl;

import android.content.Context;

import com.galvemex.deviceabstraction.BleDeviceFactoryImpl;
import com.galvemex.deviceabstraction.BluetoothStackAdapterImpl;
import com.galvemex.deviceabstraction.DeviceIdentitySerializerImpl;
import com.galvemex.deviceabstraction.ExecutorImpl;
import com.galvemex.deviceabstraction.LogServiceImpl;
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceFactory;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapter;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceIdentitySerializer;
import com.galvemex.mobileapps.deviceabstractionhardware.Executor;
import com.galvemex.mobileapps.deviceabstractionhardware.LogService;
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory;

public final class PlatformHardwareFactory extends com.galvemex.mobileapps.deviceabstractionhardwarefactories.PlatformHardwareFactory{

    /**
     * The lock object is handed only to the Bluetooth stack adapter. It is an instance field, so
     * separate factory instances each get their own lock and do not share it.
     */
    private final Object globalApiLock = new Object();
    private final Context context;
    private LogService logService;
    private BluetoothStackAdapter bluetoothStackAdapter;
    private BleDeviceFactory bleDeviceFactory;
    private Executor executor;
    private SequentialDispatchQueueFactory sequentialDispatchQueueFactory;
    private DeviceIdentitySerializer deviceIdentitySerializer;

    public PlatformHardwareFactory(Context context, LogService logService)
    {
        this.context = context;

        // Instantiate all hardware managers.
        this.logService = logService;
        // This runs after logService is assigned because the adapter, the BLE device factory and
        // the executor all read this.logService here. A null logger would be passed straight into
        // them.
        this.bluetoothStackAdapter = new BluetoothStackAdapterImpl(this.logService, this.context, this.globalApiLock);
        this.bleDeviceFactory = new BleDeviceFactoryImpl(this.logService, this.context);
        this.executor = new ExecutorImpl(this.logService);
        // Fully qualified because the imported SequentialDispatchQueueFactory names the abstract
        // platform type, while this is the threading implementation class.
        this.sequentialDispatchQueueFactory = new com.galvemex.mobileapps.platformabstraction.threading.impl.SequentialDispatchQueueFactory();
        this.deviceIdentitySerializer = new DeviceIdentitySerializerImpl();
    }

    public PlatformHardwareFactory(Context context)
    {
        // Delegates so both constructors share one initialization path; only where the logger
        // comes from differs.
        this(context, new LogServiceImpl());
    }

    @Override
    public LogService getLogServiceSingleton() {
        return this.logService;
    }

    @Override
    public BluetoothStackAdapter getBluetoothStackAdapterSingleton() {
        return this.bluetoothStackAdapter;
    }

    @Override
    public Executor getExecutorSingleton() {
        return this.executor;
    }

    @Override
    public BleDeviceFactory getBleDeviceFactorySingleton() {
        return this.bleDeviceFactory;
    }

    @Override
    public com.galvemex.mobileapps.deviceabstractionhardware.DeviceIdentitySerializer getDeviceIdentitySerializerSingleton() {
        return this.deviceIdentitySerializer;
    }

    @Override
    public SequentialDispatchQueueFactory getSequentialDispatchQueueFactorySingleton() {
        return this.sequentialDispatchQueueFactory;
    }
}
