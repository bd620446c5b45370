/*
 * Declares an asynchronous authentication service. Callers ask for a token through a
 * PIAuthenticationReceiver, request a refresh, and add or remove PIAuthenticationServiceObserver
 * instances. A private subclass maps each call to a native method and passes its long handle
 * first. The native object is released at most once, through an explicit destroy call or
 * finalization, and the handle never changes after construction.
 */
package com.galvemex.mobileapps.patientinsights.requiredinterface;

public abstract class PIAuthenticationService {
    /**
     * The result arrives later through receiver.receive rather than as a return value.
     */
    public abstract void getTokenAsync(PIAuthenticationReceiver receiver);

    public abstract void refreshTokenAsync();

    public abstract void registerObserverAsync(PIAuthenticationServiceObserver observer);

    public abstract void unregisterObserverAsync(PIAuthenticationServiceObserver observer);

    private static final class CppProxy extends PIAuthenticationService
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at once, so every forwarded call has a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first of destroy and finalize free the native object, even
            // across threads.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void getTokenAsync(PIAuthenticationReceiver receiver)
        {
            native_getTokenAsync(this.nativeRef, receiver);
        }
        private native void native_getTokenAsync(long _nativeRef, PIAuthenticationReceiver receiver);

        @Override
        public void refreshTokenAsync()
        {
            native_refreshTokenAsync(this.nativeRef);
        }
        private native void native_refreshTokenAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(PIAuthenticationServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, PIAuthenticationServiceObserver observer);

        @Override
        public void unregisterObserverAsync(PIAuthenticationServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, PIAuthenticationServiceObserver observer);

        private native void nativeDestroy(long _nativeRef);
    }
}
