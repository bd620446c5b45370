package com.galvemex.mobileapps.platformabstraction;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback that receives the new WebConnectionType whenever connectivity changes, registered
 * through WebConnectivity. The private proxy subclass forwards each notification to native code
 * with a stored handle, which the constructor requires to be nonzero. It releases that handle at
 * most once, through an atomic flag that both the explicit destroy method and finalize consult.
 */
public abstract class WebConnectivityObserver {
    public abstract void onConnectivityStateChanged(WebConnectionType newConnection);

    private static final class CppProxy extends WebConnectivityObserver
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
            // getAndSet returns the previous flag value and sets true atomically, so only the
            // first destroy attempt, explicit or from finalize, frees the handle.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            // Goes through the guarded method rather than calling nativeDestroy directly, which
            // keeps collection after an explicit destroy from freeing twice.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onConnectivityStateChanged(WebConnectionType newConnection)
        {
            native_onConnectivityStateChanged(this.nativeRef, newConnection);
        }
        private native void native_onConnectivityStateChanged(long _nativeRef, WebConnectionType newConnection);
    }}
