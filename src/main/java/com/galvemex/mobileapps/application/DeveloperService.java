/*
 * Offers a developer action that disables all wireless protocols and subscribes observers to
 * developer state, and CppProxy forwards each call, with its native handle, to a JNI native
 * method. The action returns nothing, so whether it may run is reported separately to
 * DeveloperServiceObserver as a can-execute state. The native object is released at most once, by
 * _djinni_private_destroy or by the finalizer.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Developer functions; their can-execute state arrives through the registered observers.
 */
public abstract class DeveloperService {
    public abstract void disableAllWirelessProtocolsAsync();

    public abstract void registerObserverAsync(DeveloperServiceObserver observer);

    public abstract void unregisterObserverAsync(DeveloperServiceObserver observer);

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends DeveloperService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so the native methods never see 0.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet turns a second destroy, whether explicit or from the finalizer, into a
            // no-op.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Releases proxies that were never destroyed explicitly.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void disableAllWirelessProtocolsAsync()
        {
            // Forwarded without any check of the observer-reported can-execute state on the Java
            // side.
            native_disableAllWirelessProtocolsAsync(this.nativeRef);
        }
        private native void native_disableAllWirelessProtocolsAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(DeveloperServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, DeveloperServiceObserver observer);

        @Override
        public void unregisterObserverAsync(DeveloperServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, DeveloperServiceObserver observer);
    }
}
