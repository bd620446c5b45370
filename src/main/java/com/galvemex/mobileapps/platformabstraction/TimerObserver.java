/*
 * Callback invoked on each timer tick. The private proxy subclass relays onTick to native code
 * using a stored handle, which the constructor requires to be nonzero. It releases that handle at
 * most once, via an atomic flag shared by the explicit destroy method and finalize.
 */
package com.galvemex.mobileapps.platformabstraction;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TimerObserver {
    public abstract void onTick();

    private static final class CppProxy extends TimerObserver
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
            // An explicit destroy followed later by finalize calls nativeDestroy only once,
            // because the flag is already true on the second call.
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
        public void onTick()
        {
            native_onTick(this.nativeRef);
        }
        private native void native_onTick(long _nativeRef);
    }}
