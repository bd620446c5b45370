/*
 * Receives BLE scan output: a single scan result per onBleScanResult call, or a BleScanError when
 * the scan fails. CppProxy implements both calls by forwarding them, together with its non-zero
 * handle, to separate native methods.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface BleScanCallback {
    void onBleScanResult(BleScanResult result);
    void onBleScanFailed(BleScanError error);
    final class CppProxy implements BleScanCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // The check makes a zero handle impossible for the proxy's lifetime.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The flag flips on the first call from either _djinni_private_destroy or finalize, so
            // the native handle is destroyed once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onBleScanFailed(BleScanError error)
        {
            native_onBleScanFailed(this.nativeRef, error);
        }
        private native void native_onBleScanFailed(long _nativeRef, BleScanError error);
        @Override
        public void onBleScanResult(BleScanResult result)
        {
            native_onBleScanResult(this.nativeRef, result);
        }
        private native void native_onBleScanResult(long _nativeRef, BleScanResult result);
    }
}
