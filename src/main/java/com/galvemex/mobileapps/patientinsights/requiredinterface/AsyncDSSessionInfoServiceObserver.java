/*
 * Callback type that receives AsyncDSSessionInfoResult values when the session-info state changes.
 * The private proxy subclass relays each onStateChanged to native code using a stored nonzero
 * handle. It frees that handle at most once, through an atomic flag that both the explicit destroy
 * method and finalize check.
 */
package com.galvemex.mobileapps.patientinsights.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncDSSessionInfoServiceObserver {
    public abstract void onStateChanged(AsyncDSSessionInfoResult result);

    private static final class CppProxy extends AsyncDSSessionInfoServiceObserver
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
            // Only the first caller sees false from getAndSet, so a later finalize after an
            // explicit destroy skips nativeDestroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onStateChanged(AsyncDSSessionInfoResult result)
        {
            native_onStateChanged(this.nativeRef, result);
        }
        private native void native_onStateChanged(long _nativeRef, AsyncDSSessionInfoResult result);
    }}
