/*
 * Lets callers query accumulated wearing time through a receiver callback and register observers
 * for state changes. The private CppProxy wraps a native object by handle, forwards each call
 * unchanged and releases the handle once, explicitly or on finalization.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OtcWearingTimeService {
    public abstract void registerObserverAsync(OtcWearingTimeServiceObserver observer);
    public abstract void unregisterObserverAsync(OtcWearingTimeServiceObserver observer);
    /** Queries the accumulated wearing time. */
    public abstract void getWearingTimeAsync(OtcWearingTimeReceiver receiver);

    /** Forwards calls to a native implementation. */
    private static final class CppProxy extends OtcWearingTimeService {
        /**
         * Set on the first destroy, so the native release runs only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                // Rejects a zero handle before any native call can use it.
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /** Releases the native object once. */
        public void _djinni_private_destroy() {
            // The atomic check-and-set means a destroy call and finalize cannot both free the
            // handle. Forwarding methods ignore the flag, so no calls may follow destroy.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Releases the native object on collection if it was not destroyed earlier.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerObserverAsync(OtcWearingTimeServiceObserver observer) {
            native_registerObserverAsync(nativeRef, observer);
        }

        @Override
        public void unregisterObserverAsync(OtcWearingTimeServiceObserver observer) {
            native_unregisterObserverAsync(nativeRef, observer);
        }

        @Override
        public void getWearingTimeAsync(OtcWearingTimeReceiver receiver) {
            // Returns nothing; the receiver is the only way the OtcWearingTimeResult gets back to
            // the caller.
            native_getWearingTimeAsync(nativeRef, receiver);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_getWearingTimeAsync(long nativeRef, OtcWearingTimeReceiver receiver);

        private native void native_registerObserverAsync(long nativeRef, OtcWearingTimeServiceObserver observer);

        private native void native_unregisterObserverAsync(long nativeRef, OtcWearingTimeServiceObserver observer);
    }
}
