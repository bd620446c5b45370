/*
 * Lets callers add or remove observers of Roger license and status state, which are this service's
 * only operations. A private proxy implements both by forwarding them, with a stored native
 * handle, to a native object. That handle is checked for zero on construction and released at most
 * once, by explicit destroy or by finalization, whichever comes first.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides functionality to activate Roger products.
 * 
 */
public abstract class RogerService {
    public abstract void registerObserverAsync(RogerServiceObserver observer);

    public abstract void unregisterObserverAsync(RogerServiceObserver observer);

    private static final class CppProxy extends RogerService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected so every later forwarded call has a real native target.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // The atomic flag lets only the first destroy reach nativeDestroy, so a later finalize
            // or a repeat call does nothing.
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerObserverAsync(RogerServiceObserver observer)
        {
            // Registration is forwarded together with the handle; this class keeps no observer
            // list of its own.
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, RogerServiceObserver observer);

        @Override
        public void unregisterObserverAsync(RogerServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, RogerServiceObserver observer);

        private native void nativeDestroy(long nativeRef);
    }
}
