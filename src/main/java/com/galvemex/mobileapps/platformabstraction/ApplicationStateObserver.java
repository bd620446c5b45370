/*
 * Callback for ApplicationState changes, registered through ApplicationStateProvider. The private
 * proxy subclass forwards each notification to native code with its stored handle. It releases
 * that handle at most once, via an atomic flag checked by both the explicit destroy method and
 * finalize.
 */
package com.galvemex.mobileapps.platformabstraction;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ApplicationStateObserver {
    public abstract void onApplicationStateChanged(ApplicationState newState);

    private static final class CppProxy extends ApplicationStateObserver
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused up front, so every constructed proxy holds a nonzero
            // reference for the native calls below.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic swap makes repeated or concurrent destroy calls, including the one from
            // finalize, free the native side only once.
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
        public void onApplicationStateChanged(ApplicationState newState)
        {
            native_onApplicationStateChanged(this.nativeRef, newState);
        }
        private native void native_onApplicationStateChanged(long _nativeRef, ApplicationState newState);
    }}
