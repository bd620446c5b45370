/*
 * Lets callers subscribe and unsubscribe observers for battery state, and CppProxy implements it
 * by handing each call and its native handle to a JNI native method. The proxy keeps no observer
 * list of its own. Its native object is released at most once, either by an explicit
 * _djinni_private_destroy or by the finalizer when the proxy is collected.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Battery state of the hearing devices, delivered through the registered observers.
 */
public abstract class BatteryStateService {
    public abstract void registerObserverAsync(BatteryStateServiceObserver observer);

    public abstract void unregisterObserverAsync(BatteryStateServiceObserver observer);

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends BatteryStateService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so every forwarded call and nativeDestroy receive a
            // nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first caller release the handle; a later explicit call or
            // the finalizer sees true and skips nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerObserverAsync(BatteryStateServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, BatteryStateServiceObserver observer);

        @Override
        public void unregisterObserverAsync(BatteryStateServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, BatteryStateServiceObserver observer);
    }
}
