/*
 * Java face of a native adaptive bandwidth service. Callers switch the feature on or off and
 * attach or detach observers; none of these calls returns a value, and the outcome comes later
 * through the observers. The nested CppProxy holds a native handle, forwards each method through
 * JNI, and frees the native object once, either on an explicit destroy call or at finalization.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Switches adaptive bandwidth on and off; the state arrives through the registered observers.
 */
public abstract class AdaptiveBandwidthService {
    public abstract void setAdaptiveBandwidthAsync(boolean isEnabled);

    public abstract void registerObserverAsync(AdaptiveBandwidthServiceObserver observer);

    public abstract void unregisterObserverAsync(AdaptiveBandwidthServiceObserver observer);

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends AdaptiveBandwidthService
    {
        private final long nativeRef;
        /**
         * Set to true the first time the native object is released.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused at construction, so every instance wraps a nonzero native
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so at most one caller, whether ordinary code or
            // finalize, reaches nativeDestroy, even under races.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setAdaptiveBandwidthAsync(boolean isEnabled)
        {
            // The flag goes to native code unchanged, together with this proxy's handle; no result
            // comes back on this call.
            native_setAdaptiveBandwidthAsync(this.nativeRef, isEnabled);
        }
        private native void native_setAdaptiveBandwidthAsync(long _nativeRef, boolean isEnabled);

        @Override
        public void registerObserverAsync(AdaptiveBandwidthServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, AdaptiveBandwidthServiceObserver observer);

        @Override
        public void unregisterObserverAsync(AdaptiveBandwidthServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, AdaptiveBandwidthServiceObserver observer);
    }
}
