/*
 * Declares the callback a connection reports a disconnect to, plus a private proxy that forwards
 * the call to a native object reached through a long handle. The proxy releases that native object
 * at most once, either when _djinni_private_destroy is called or when the garbage collector
 * finalizes it.
 */
package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BleDeviceConnectCallback {
    /**
     * Called when the connection to the remote device is terminated.
     *
     * @param disconnectionReason a reason for the disconnection.
     */
    public abstract void onDisconnect(BleDeviceDisconnectionReason disconnectionReason);

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends BleDeviceConnectCallback {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle has no native object behind it, so construction fails here rather than
            // letting a later onDisconnect forward to it.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically, so if both the explicit call and finalize run,
            // only the first reaches nativeDestroy and the second finds true and returns.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onDisconnect(BleDeviceDisconnectionReason disconnectionReason) {
            native_onDisconnect(nativeRef, disconnectionReason);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_onDisconnect(long nativeRef, BleDeviceDisconnectionReason disconnectionReason);
    }
}
