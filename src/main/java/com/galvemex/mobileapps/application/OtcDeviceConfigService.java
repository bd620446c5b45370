/*
 * Controls device OTC settings: it turns gesture processing on or off, enables the factory state
 * and queries it. The query answer comes through a receiver, not a return value, and observers
 * register for state changes. The private CppProxy wraps a native object by handle, forwards each
 * call unchanged and frees the handle once.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OtcDeviceConfigService {

    /** Disables processing of detected gestures. */
    public abstract void disableGesturesAsync();

    /** Enables processing of detected gestures. */
    public abstract void enableGesturesAsync();

    /** Queries the factory state. */
    public abstract void queryOtcFactoryStateAsync(OtcFactoryStateReceiver receiver);

    /** Enables the factory state. */
    public abstract void enableFactoryStateAsync();

    /**
     * Register and unregister form a pair, and the observer object is handed to native code as is.
     */
    public abstract void registerObserverAsync(OtcDeviceConfigServiceObserver observer);
    public abstract void unregisterObserverAsync(OtcDeviceConfigServiceObserver observer);

    /** Forwards calls to a native implementation. */
    private static final class CppProxy extends OtcDeviceConfigService {
        /**
         * Ensures the native object is released at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                // A zero handle is refused, so every later native call has a non-null target.
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /** Releases the native object once. */
        public void _djinni_private_destroy() {
            // Only the first caller to flip the flag frees the handle. The forwarding methods do
            // not check the flag, so the proxy must not be used afterwards.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Frees the native object on collection if it was not destroyed explicitly.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void disableGesturesAsync() {
            native_disableGesturesAsync(nativeRef);
        }

        @Override
        public void enableGesturesAsync() {
            native_enableGesturesAsync(nativeRef);
        }

        @Override
        public void queryOtcFactoryStateAsync(OtcFactoryStateReceiver receiver) {
            // The method returns nothing, so the receiver the caller passes in is the only channel
            // for the factory state answer.
            native_queryOtcFactoryStateAsync(nativeRef, receiver);
        }

        @Override
        public void enableFactoryStateAsync() {
            native_enableFactoryStateAsync(nativeRef);
        }

        @Override
        public void registerObserverAsync(OtcDeviceConfigServiceObserver observer) {
            native_registerObserverAsync(nativeRef, observer);
        }

        @Override
        public void unregisterObserverAsync(OtcDeviceConfigServiceObserver observer) {
            native_unregisterObserverAsync(nativeRef, observer);
        }

        /**
         * Native counterparts of the methods above, each taking the handle first.
         */
        private native void nativeDestroy(long nativeRef);

        private native void native_disableGesturesAsync(long nativeRef);

        private native void native_enableFactoryStateAsync(long nativeRef);

        private native void native_enableGesturesAsync(long nativeRef);

        private native void native_queryOtcFactoryStateAsync(long nativeRef, OtcFactoryStateReceiver receiver);

        private native void native_registerObserverAsync(long nativeRef, OtcDeviceConfigServiceObserver observer);

        private native void native_unregisterObserverAsync(long nativeRef, OtcDeviceConfigServiceObserver observer);
    }
}
