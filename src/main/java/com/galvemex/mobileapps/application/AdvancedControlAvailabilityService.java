/*
 * Java face of a native service that reports whether advanced control is available; it offers only
 * observer registration and removal. CppProxy wraps a native handle, passes each registration to
 * native code with that handle, and releases the native object at most once.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether advanced control is available per side, delivered through the registered observers.
 */
public abstract class AdvancedControlAvailabilityService {
    public abstract void registerObserverAsync(AdvancedControlAvailabilityServiceObserver observer);

    public abstract void unregisterObserverAsync(AdvancedControlAvailabilityServiceObserver observer);

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends AdvancedControlAvailabilityService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private and checks the handle: a zero nativeRef throws a
         * RuntimeException before any field is set.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native object during garbage collection if no explicit destroy ran first;
         * if one did, this call finds the flag already set and does nothing.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerObserverAsync(AdvancedControlAvailabilityServiceObserver observer)
        {
            // Returns without waiting; the per-side availability reaches the observer later
            // through onStateChanged.
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, AdvancedControlAvailabilityServiceObserver observer);

        @Override
        public void unregisterObserverAsync(AdvancedControlAvailabilityServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, AdvancedControlAvailabilityServiceObserver observer);
    }
}
