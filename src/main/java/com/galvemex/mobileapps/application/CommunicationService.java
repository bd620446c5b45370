/*
 * Offers only observer registration: callers add or remove CommunicationServiceObserver instances,
 * whose onStateChange receives the old and new CommunicationState. The nested CppProxy passes each
 * observer, with its native handle, to a native method and returns nothing. No method here returns
 * state; onStateChange is the shown path that carries it. The proxy owns one native object,
 * refuses a zero handle and releases that object once.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/** CommunicationService
- The CommunicationService provides access to all properties correlated to the BT communication to the hearing instrument
- CommunicationService */
public abstract class CommunicationService {
    //--------------------------------------------------------------------------------------------
    //- registerObserverAsync
    //--------------------------------------------------------------------------------------------
    public abstract void registerObserverAsync(CommunicationServiceObserver observer);

    //--------------------------------------------------------------------------------------------
    //- unregisterObserverAsync
    //--------------------------------------------------------------------------------------------
    public abstract void unregisterObserverAsync(CommunicationServiceObserver observer);

    private static final class CppProxy extends CommunicationService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Checked here so that the final nativeRef used by every later call is nonzero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            // Only the first caller to flip the atomic flag frees the native object. A repeated
            // call from the finalizer after an explicit destroy skips it.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerObserverAsync(CommunicationServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, CommunicationServiceObserver observer);

        @Override
        public void unregisterObserverAsync(CommunicationServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, CommunicationServiceObserver observer);
    }
}
