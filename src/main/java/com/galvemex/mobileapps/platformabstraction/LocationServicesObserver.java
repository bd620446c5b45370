package com.galvemex.mobileapps.platformabstraction;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback that receives the new enabled state of location services, registered through
 * LocationServicesManager. The private proxy subclass forwards each notification to native code
 * using a stored handle. That handle is always nonzero, because the constructor rejects zero. It
 * is freed at most once, through an atomic flag shared by the explicit destroy method and
 * finalize.
 */
public abstract class LocationServicesObserver {
    public abstract void onEnabledStateChanged(boolean enabled);

    private static final class CppProxy extends LocationServicesObserver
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
            // getAndSet both tests and sets the flag in one step, so two threads destroying at
            // once cannot both reach nativeDestroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            // Reuses the guarded path, so an object already destroyed explicitly is not freed
            // again when collected.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onEnabledStateChanged(boolean enabled)
        {
            native_onEnabledStateChanged(this.nativeRef, enabled);
        }
        private native void native_onEnabledStateChanged(long _nativeRef, boolean enabled);
    }}
