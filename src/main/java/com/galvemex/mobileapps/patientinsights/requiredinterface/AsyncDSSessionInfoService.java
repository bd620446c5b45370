/*
 * Declares a service that starts a session-info lookup and manages the observers of that lookup.
 * getInfoAsync returns nothing, and the result type appears only as the argument of the observer's
 * onStateChanged. The private proxy subclass keeps a handle to native code and passes it with
 * every call. It releases that handle at most once, through an atomic flag shared by its explicit
 * destroy method and finalize.
 */
package com.galvemex.mobileapps.patientinsights.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncDSSessionInfoService {
    public abstract void getInfoAsync();

    public abstract void registerObserverAsync(AsyncDSSessionInfoServiceObserver observer);

    public abstract void unregisterObserverAsync(AsyncDSSessionInfoServiceObserver observer);

    private static final class CppProxy extends AsyncDSSessionInfoService
    {
        /**
         * Always nonzero once constructed, because the constructor throws on zero.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first destroy attempt; it is never reset.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the old value and sets true in one atomic step. If an explicit
            // call and finalize race, only the caller that saw false reaches nativeDestroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            // Goes through the guarded path, so an earlier explicit destroy does not cause a
            // second nativeDestroy here.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void getInfoAsync()
        {
            native_getInfoAsync(this.nativeRef);
        }
        private native void native_getInfoAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(AsyncDSSessionInfoServiceObserver observer)
        {
            // The observer object itself is handed to native code along with the handle, and
            // unregistering passes the same reference.
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, AsyncDSSessionInfoServiceObserver observer);

        @Override
        public void unregisterObserverAsync(AsyncDSSessionInfoServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, AsyncDSSessionInfoServiceObserver observer);
    }}
