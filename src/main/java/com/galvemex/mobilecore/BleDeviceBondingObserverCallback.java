/*
 * Receives the outcome of a bonding attempt together with the device identity. The nested CppProxy
 * implements the interface by passing each onBonded call, along with its stored handle, to native
 * code.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface BleDeviceBondingObserverCallback {
    void onBonded(BleDeviceBondingStatus status, DeviceIdentity deviceIdentity);
    final class CppProxy implements BleDeviceBondingObserverCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so nativeRef is never zero afterwards.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first caller, whether an explicit call or finalize, reach
            // nativeDestroy, so the handle is released at most once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onBonded(BleDeviceBondingStatus status, DeviceIdentity deviceIdentity)
        {
            native_onBonded(this.nativeRef, status, deviceIdentity);
        }
        private native void native_onBonded(long _nativeRef, BleDeviceBondingStatus status, DeviceIdentity deviceIdentity);
    }
}
