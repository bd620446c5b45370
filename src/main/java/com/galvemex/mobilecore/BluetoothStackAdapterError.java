/*
 * Sink for an error type and message, which BleDeviceImpl writes failures into instead of
 * throwing. CppProxy forwards set to native code through a non-zero handle, which is freed once
 * via _djinni_private_destroy or finalize.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface BluetoothStackAdapterError {
    void set(BluetoothStackAdapterErrorType type, String message);
    final class CppProxy implements BluetoothStackAdapterError
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic getAndSet keeps nativeDestroy to a single call when release is explicit
            // and finalize runs later.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void set(BluetoothStackAdapterErrorType type, String description)
        {
            native_set(this.nativeRef, type, description);
        }
        private native void native_set(long _nativeRef, BluetoothStackAdapterErrorType type, String description);
    }
}
