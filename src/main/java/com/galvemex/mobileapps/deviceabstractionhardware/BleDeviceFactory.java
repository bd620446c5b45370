package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

/** Factory for creating BLE devices (peripherals) from a device address. */
public abstract class BleDeviceFactory
{
    /**
     * Creates a BLE device from a given device address.
     *
     * @param deviceAddress Address of the device.
     *
     * @return Instance of a BLE device.
     */
    public abstract BleDevice createFromDeviceAddress(DeviceAddress deviceAddress);

    /**
     * Creates a BLE device from a given device identity.
     *
     * @param deviceIdentity Identity of the device.
     *
     * @return Instance of a BLE device.
     */
    public abstract BleDevice createFromDeviceIdentity(DeviceIdentity deviceIdentity);

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends BleDeviceFactory
    {
        /**
         * Set by the first destroy, so the native factory is freed only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * A zero handle would point at no native factory, so construction fails instead.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L)
            {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Safe to call repeatedly or from several threads. Only the first call frees the native
         * side.
         */
        public void _djinni_private_destroy()
        {
            if (!destroyed.getAndSet(true))
            {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Releases the native factory when the proxy is collected without an explicit destroy.
         */
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The returned device is produced by the native factory. Calling this after destroy uses a
         * released handle.
         */
        @Override
        public BleDevice createFromDeviceAddress(DeviceAddress deviceAddress)
        {
            return native_createFromDeviceAddress(nativeRef, deviceAddress);
        }

        /**
         * Same as createFromDeviceAddress but keyed by identity. It has the same lifetime rule for
         * nativeRef.
         */
        @Override
        public BleDevice createFromDeviceIdentity(DeviceIdentity deviceIdentity)
        {
            return native_createFromDeviceIdentity(nativeRef, deviceIdentity);
        }

        private native void nativeDestroy(long nativeRef);

        private native BleDevice native_createFromDeviceAddress(long nativeRef, DeviceAddress deviceAddress);

        private native BleDevice native_createFromDeviceIdentity(long nativeRef, DeviceIdentity deviceIdentity);
    }
}
