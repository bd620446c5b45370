/*
 * Tells a connection holder that the link ended, with a BleDeviceDisconnectionReason. CppProxy
 * holds a non-zero native handle and forwards onDisconnect to native code with it.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface BleDeviceConnectCallback {
    void onDisconnect(BleDeviceDisconnectionReason reason);
    final class CppProxy implements BleDeviceConnectCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // Zero is refused, so the handle field never holds it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Explicit release and finalize both come here, and the atomic flag makes
            // nativeDestroy run for the handle only once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onDisconnect(BleDeviceDisconnectionReason reason)
        {
            native_onDisconnect(this.nativeRef, reason);
        }
        private native void native_onDisconnect(long _nativeRef, BleDeviceDisconnectionReason reason);
    }
}
