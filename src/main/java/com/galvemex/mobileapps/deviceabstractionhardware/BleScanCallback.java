/*
 * Receives BLE scan outcomes on two paths, one for each result and one for a failure. Its private
 * proxy passes each outcome to a native object identified by a long handle. The destroyed flag
 * links explicit destruction and finalization so that the native side is released only once.
 */
package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BleScanCallback {
    /** Callback method for receiving BLE scan results. */
    public abstract void onBleScanResult(BleScanResult bleScanResult);

    /** Callback method for receiving BLE scan errors. */
    public abstract void onBleScanFailed(BleScanError bleScanError);

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends BleScanCallback {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle of the native object; it is checked for zero at construction and never changes
         * afterwards.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Finalization calls the same guarded destroy, so a proxy that was never destroyed
            // explicitly still releases its native object when collected, and one already
            // destroyed is not released twice.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onBleScanFailed(BleScanError bleScanError) {
            // Both overrides pass the proxy's own handle as the first argument so that the native
            // call reaches the object this proxy wraps.
            native_onBleScanFailed(nativeRef, bleScanError);
        }

        @Override
        public void onBleScanResult(BleScanResult bleScanResult) {
            native_onBleScanResult(nativeRef, bleScanResult);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_onBleScanFailed(long nativeRef, BleScanError bleScanError);

        private native void native_onBleScanResult(long nativeRef, BleScanResult bleScanResult);
    }
}
