package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives Classic Bluetooth discovery results and failures from startBtDiscovery.
 */
public abstract class BtDiscoveryCallback {

    /**
     * Callback method for receiving BT discovery results.
     *
     * @param btDiscoveryResult the result of the BT discovery.
     */
    public abstract void onBtDiscoveryResult(BtDiscoveryResult btDiscoveryResult);

    /**
     * Callback method for receiving BT discovery errors.
     *
     * @param btDiscoveryError the error of the BT discovery.
     */
    public abstract void onBtDiscoveryFailed(BtDiscoveryError btDiscoveryError);

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends BtDiscoveryCallback {
        /**
         * Set once, so the native discovery callback is never freed twice.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Construction fails on a zero handle instead of deferring the failure to the first
         * callback.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Only the first caller performs the native release. Later calls do nothing.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Catches proxies that are collected without an explicit destroy.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Both result and failure forward to the same native object and are invalid after destroy.
         */
        @Override
        public void onBtDiscoveryFailed(BtDiscoveryError btDiscoveryError) {
            native_onBtDiscoveryFailed(nativeRef, btDiscoveryError);
        }

        @Override
        public void onBtDiscoveryResult(BtDiscoveryResult btDiscoveryResult) {
            native_onBtDiscoveryResult(nativeRef, btDiscoveryResult);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_onBtDiscoveryFailed(long nativeRef, BtDiscoveryError btDiscoveryError);

        private native void native_onBtDiscoveryResult(long nativeRef, BtDiscoveryResult btDiscoveryResult);
    }
}
