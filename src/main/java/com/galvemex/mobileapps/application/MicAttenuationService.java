/*
 * Asynchronous control of microphone attenuation: enabling it per action side, resynchronizing to
 * the enabled state, and registering observers. Every call returns at once; the nested proxy
 * forwards each one to a native object held by a nonzero handle, which it releases exactly once.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MicAttenuationService {
    /**
     * @param actionSide Irrelevant, if the micAttenuation feature is configured synchronously.
     *
     */
    public abstract void setEnabledAsync(ActionSide actionSide, boolean enableMicAttenuation);

    /**
     * Updates the states based on types.
     *
     * @note Should be called for instance on new recordings and new session start to reflect the current state properly.
     */
    public abstract void syncToEnabledAsync();

    /**
     * Registration pairs the observer with a notification type; unregistering takes only the
     * observer.
     */
    public abstract void registerObserverAsync(MicAttenuationServiceObserver observer, NotificationType notificationType);

    public abstract void unregisterObserverAsync(MicAttenuationServiceObserver observer);

    private static final class CppProxy extends MicAttenuationService {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle throws at once, so no proxy exists without a native object to forward to.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet sets the flag and returns its old value in one atomic step; only the first
            // caller sees false and calls nativeDestroy.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Releases the native object when the proxy is collected if nothing released it earlier;
         * the flag keeps this from freeing it a second time.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setEnabledAsync(ActionSide actionSide, boolean enableMicAttenuation) {
            // Both arguments pass through unchanged; the Java side keeps no state and does no
            // checking of its own.
            native_setEnabledAsync(this.nativeRef, actionSide, enableMicAttenuation);
        }

        @Override
        public void syncToEnabledAsync() {
            native_syncToEnabledAsync(this.nativeRef);
        }

        @Override
        public void registerObserverAsync(MicAttenuationServiceObserver observer, NotificationType notificationType) {
            native_registerObserverAsync(this.nativeRef, observer, notificationType);
        }

        @Override
        public void unregisterObserverAsync(MicAttenuationServiceObserver observer) {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }

        private native void native_setEnabledAsync(long _nativeRef, ActionSide actionSide, boolean enableMicAttenuation);

        private native void native_syncToEnabledAsync(long _nativeRef);

        private native void native_registerObserverAsync(long _nativeRef, MicAttenuationServiceObserver observer, NotificationType notificationType);

        private native void native_unregisterObserverAsync(long _nativeRef, MicAttenuationServiceObserver observer);

        private native void nativeDestroy(long nativeRef);
    }
}
