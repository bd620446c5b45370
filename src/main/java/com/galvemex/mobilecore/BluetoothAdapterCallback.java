/*
 * Reports Bluetooth adapter transitions as a pair of old and new BluetoothAdapterState values.
 * CppProxy wraps a non-zero native handle and forwards each change to native code with that
 * handle. The handle is released by _djinni_private_destroy or by finalize.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface BluetoothAdapterCallback {
    void onBluetoothAdapterStateChanged(BluetoothAdapterState oldState, BluetoothAdapterState newState);
    final class CppProxy implements BluetoothAdapterCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // Zero is rejected, so nativeRef is always set.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Whichever comes first, the explicit call or finalize, flips the atomic flag, and
            // only that call runs nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onBluetoothAdapterStateChanged(BluetoothAdapterState oldState, BluetoothAdapterState newState)
        {
            native_onBluetoothAdapterStateChanged(this.nativeRef, oldState, newState);
        }
        private native void native_onBluetoothAdapterStateChanged(long _nativeRef, BluetoothAdapterState oldState, BluetoothAdapterState newState);
    }
}
