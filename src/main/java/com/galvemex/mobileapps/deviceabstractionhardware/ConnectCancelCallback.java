/*
 * Passed to BleDevice.connect and GattCharacteristic.enableNotification so that they can ask
 * whether the wait should be abandoned; a true answer requests cancellation. Its private proxy
 * answers by querying a native object through a long handle.
 */
package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConnectCancelCallback {
    /** @return true if connecting to peripheral should be cancelled. */
    public abstract boolean isCancellationRequested();

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends ConnectCancelCallback {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet lets only the first of the explicit destroy and finalize release the
            // native object.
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
        public boolean isCancellationRequested() {
            // Each call queries the native object again, so the answer can change from false to
            // true between checks on the same proxy.
            return native_isCancellationRequested(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native boolean native_isCancellationRequested(long nativeRef);
    }
}
