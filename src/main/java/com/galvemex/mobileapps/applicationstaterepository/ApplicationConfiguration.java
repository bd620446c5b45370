/*
 * Reads and writes two application flags, side selection and fallback product-id matching, and
 * manages observers of configuration changes. CppProxy implements every method by forwarding it to
 * a native counterpart with its stored handle, and each getter returns whatever the native call
 * reports. The handle must be non-zero at construction. It is released once, by the first call to
 * _djinni_private_destroy, whether that call is explicit or comes from finalize.
 */
package com.galvemex.mobileapps.applicationstaterepository;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ApplicationConfiguration {

    /**
     * The caller supplies defaultValue, and it is passed through to native code along with the
     * handle; no fallback logic runs on the Java side.
     */
    public abstract boolean isSideSelectionEnabled(boolean defaultValue);

    public abstract void setSideSelection(boolean enabled);

    public abstract void registerObserver(ApplicationConfigurationObserver observer);

    public abstract void unregisterObserver(ApplicationConfigurationObserver observer);

    public abstract boolean isFallbackProductIdMatchingEnabled();

    public abstract void setFallbackProductIdMatching(boolean enabled);

    /**
     * The proxy's whole state is the native handle and the destroyed flag.
     */
    private static final class CppProxy extends ApplicationConfiguration {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected with a RuntimeException, so nativeRef is never zero in a
            // constructed proxy.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // The atomic getAndSet makes release idempotent: a second explicit call or the later
            // finalize sees true and skips nativeDestroy.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        public boolean isSideSelectionEnabled(boolean defaultValue) {
            return this.native_isSideSelectionEnabled(this.nativeRef, defaultValue);
        }

        private native boolean native_isSideSelectionEnabled(long nativeRef, boolean defaultValue);

        public void setSideSelection(boolean enabled) {
            this.native_setSideSelection(this.nativeRef, enabled);
        }

        private native void native_setSideSelection(long nativeRef, boolean enabled);

        public void registerObserver(ApplicationConfigurationObserver observer) {
            this.native_registerObserver(this.nativeRef, observer);
        }

        private native void native_registerObserver(long nativeRef, ApplicationConfigurationObserver observer);

        public void unregisterObserver(ApplicationConfigurationObserver observer) {
            this.native_unregisterObserver(this.nativeRef, observer);
        }

        private native void native_unregisterObserver(long nativeRef, ApplicationConfigurationObserver observer);

        public boolean isFallbackProductIdMatchingEnabled() {
            return this.native_isFallbackProductIdMatchingEnabled(this.nativeRef);
        }

        private native boolean native_isFallbackProductIdMatchingEnabled(long nativeRef);

        public void setFallbackProductIdMatching(boolean enabled) {
            this.native_setFallbackProductIdMatching(this.nativeRef, enabled);
        }

        private native void native_setFallbackProductIdMatching(long nativeRef, boolean enabled);
    }
}
