/*
 * Callback through which discovery results and failures are delivered. CppProxy implements it over
 * a native object identified by nativeRef: each callback method passes nativeRef and its argument
 * to a matching native method. The native object is released through nativeDestroy, either by an
 * explicit _djinni_private_destroy call or from finalize.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback for results from Bluetooth discovery operation.
 */
public interface BtDiscoveryCallback {
    void onBtDiscoveryResult(BtDiscoveryResult btDiscoveryResult);
    void onBtDiscoveryFailed(BtDiscoveryError error);

    final class CppProxy implements BtDiscoveryCallback
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero reference is rejected at construction, so every proxy holds a non-zero
            // nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        public void _djinni_private_destroy()
        {
            // getAndSet makes the release happen at most once, even when an explicit call and
            // finalize both run or race each other.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onBtDiscoveryFailed(BtDiscoveryError error)
        {
            native_onBtDiscoveryFailed(this.nativeRef, error);
        }
        @Override
        public void onBtDiscoveryResult(BtDiscoveryResult btDiscoveryResult)
        {
            native_onBtDiscoveryResult(this.nativeRef, btDiscoveryResult);
        }
        private native void nativeDestroy(long nativeRef);
        private native void native_onBtDiscoveryFailed(long _nativeRef, BtDiscoveryError error);
        private native void native_onBtDiscoveryResult(long _nativeRef, BtDiscoveryResult btDiscoveryResult);
    }
}
