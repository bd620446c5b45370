/*
 * Lets callers switch demo mode and subscribe observers to its state, and CppProxy implements
 * every method by passing its native handle and the arguments to JNI native methods. A requested
 * switch returns nothing, so the new state, and whether switching is allowed, reach callers
 * through DemoServiceObserver. The proxy's native object is released at most once, by
 * _djinni_private_destroy or by the finalizer.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Switches demo mode on and off. The state arrives through the registered observers.
 */
public abstract class DemoService {
    public abstract void setIsEnabledAsync(boolean isEnabled);

    public abstract void registerObserverAsync(DemoServiceObserver observer);

    public abstract void unregisterObserverAsync(DemoServiceObserver observer);

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends DemoService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle so that every native call receives a nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet ensures a single release even if an explicit destroy and the finalizer
            // both run.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setIsEnabledAsync(boolean isEnabled)
        {
            // The flag is passed straight through, and the Java side adds no check against the
            // observer's can-execute state.
            native_setIsEnabledAsync(this.nativeRef, isEnabled);
        }
        private native void native_setIsEnabledAsync(long _nativeRef, boolean isEnabled);

        @Override
        public void registerObserverAsync(DemoServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, DemoServiceObserver observer);

        @Override
        public void unregisterObserverAsync(DemoServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, DemoServiceObserver observer);
    }
}
