package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides access to the data logging.
 *
 * Use this service to access the data logging. The service allows to register for
 * the logging changes.
 */
public abstract class WearingTimeService {
    /**
     * Registers the specified observer to be notified when the data logging changes.
     *
     * @param observer Specifies the observer that is registered.
     */
    public abstract void registerObserverAsync(WearingTimeServiceObserver observer);

    /**
     * Unregisters the specified observer from notifications.
     *
     * @param observer Specifies the observer that is unregistered.
     */
    public abstract void unregisterObserverAsync(WearingTimeServiceObserver observer);

    /**
     * Java side of a native object; every call forwards nativeRef to native code, which owns the
     * actual service.
     */
    private static final class CppProxy extends WearingTimeService {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Zero would let the proxy forward calls to no native object, so construction fails at
            // once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet makes the release run at most once, even when an explicit destroy and finalize
         * race on different threads.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native object if nobody destroyed it explicitly; after destroy, the
         * forwarding methods still pass the old nativeRef.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerObserverAsync(WearingTimeServiceObserver observer) {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, WearingTimeServiceObserver observer);

        @Override
        public void unregisterObserverAsync(WearingTimeServiceObserver observer) {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, WearingTimeServiceObserver observer);

        private native void nativeDestroy(long nativeRef);
    }
}
