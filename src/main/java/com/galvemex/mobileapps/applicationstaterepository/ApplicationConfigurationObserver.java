/*
 * Defines a single callback for changes to the fallback product-id matching flag, plus a private
 * CppProxy that delivers that callback to a native object through its stored handle.
 */
package com.galvemex.mobileapps.applicationstaterepository;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ApplicationConfigurationObserver {

    public abstract void onFallbackProductIdMatchingChanged(boolean enabled);

    /**
     * Because it extends the abstract observer, a native observer can be passed wherever an
     * ApplicationConfigurationObserver is expected.
     */
    private static final class CppProxy extends ApplicationConfigurationObserver {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * Only the first destroy call frees the handle, because getAndSet flips the flag
         * atomically and returns its old value.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        public void onFallbackProductIdMatchingChanged(boolean enabled) {
            this.native_onFallbackProductIdMatchingChanged(this.nativeRef, enabled);
        }

        private native void native_onFallbackProductIdMatchingChanged(long nativeRef, boolean enabled);
    }
}
