package com.galvemex.mobileapps.userinterface.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Remote support operations; results arrive through the receiver or the registered observers, not
 * as return values.
 */
public abstract class RemoteSupportService {
    /**
     * Apply the requested fitting session to the hearing devices.
     *
     * @param fittingId The fitting session to apply.
     * @param result The Apply Fitting result.
     */
    public abstract void applyFittingAsync(String fittingId, ApplyFittingResultReceiver result);

    /**
     * Marks a Remote Fitting Session as read.
     *
     * @param fittingId The fitting identifier in a string
     *
     */
    public abstract void markFittingReadAsync(String fittingId);

    /**
     * Get a list of existing fitting sessions.
     */
    public abstract void getSessionsAsync();

    /**
     * Register an Observer.
     *
     * @param observer The Observer to register.
     */
    public abstract void registerObserverAsync(RemoteSupportServiceObserver observer);

    /**
     * Unregister an Observer.
     *
     * @param observer The Observer to unregister.
     */
    public abstract void unregisterObserverAsync(RemoteSupportServiceObserver observer);

    /**
     * Java side of a native object; every call is passed on with nativeRef.
     */
    private static final class CppProxy extends RemoteSupportService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero would stand for no native object, so the proxy refuses to wrap it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet makes the native object freed at most once, even if an explicit destroy
            // and finalize both run or race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);
        /**
         * Frees the native object on garbage collection if no one destroyed it before.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void applyFittingAsync(String fittingId, ApplyFittingResultReceiver result)
        {
            native_applyFittingAsync(this.nativeRef, fittingId, result);
        }
        private native void native_applyFittingAsync(long _nativeRef, String fittingId, ApplyFittingResultReceiver result);

        @Override
        public void markFittingReadAsync(String fittingId)
        {
            native_markFittingReadAsync(this.nativeRef, fittingId);
        }
        private native void native_markFittingReadAsync(long _nativeRef, String fittingId);

        @Override
        public void getSessionsAsync()
        {
            native_getSessionsAsync(this.nativeRef);
        }
        private native void native_getSessionsAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(RemoteSupportServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, RemoteSupportServiceObserver observer);

        @Override
        public void unregisterObserverAsync(RemoteSupportServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, RemoteSupportServiceObserver observer);
    }
}
