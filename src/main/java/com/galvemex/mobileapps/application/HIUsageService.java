/*
 * Asynchronous service whose one request, getAsync, answers through an HIUsageReceiver; the nested
 * proxy forwards calls to a native object by handle.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HIUsageService {
    public abstract void getAsync(HIUsageReceiver callback);

    private static final class CppProxy extends HIUsageService {
        /**
         * Native object handle; zero is rejected below, so each proxy holds a nonzero one.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically, so nativeDestroy runs once even if explicit
            // destroy and finalizer both arrive.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void getAsync(HIUsageReceiver callback) {
            native_getAsync(this.nativeRef, callback);
        }

        private native void native_getAsync(long _nativeRef, HIUsageReceiver callback);

        private native void nativeDestroy(long nativeRef);
    }
}
