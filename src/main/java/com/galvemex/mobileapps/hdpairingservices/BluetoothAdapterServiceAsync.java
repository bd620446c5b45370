/*
 * Declares no operations of its own. Its private CppProxy holds a non-zero native handle and
 * releases it at most once, whether through _djinni_private_destroy or at finalization.
 */
package com.galvemex.mobileapps.hdpairingservices;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bluetooth adapter service of the native pairing core; the app reaches it through
 * BluetoothAdapterWorkflowServiceAsync.
 */
public abstract class BluetoothAdapterServiceAsync {
    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends BluetoothAdapterServiceAsync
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
            // getAndSet reads the old flag and sets it in one atomic step. When an explicit
            // destroy races the finalizer, only one of them sees false and calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
