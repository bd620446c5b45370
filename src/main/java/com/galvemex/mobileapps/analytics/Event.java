/*
 * Event exposes only a name through toString. Its private CppProxy subclass answers that call by
 * passing a long handle to a native method. The proxy releases the native object through its
 * destroy method, which both explicit calls and finalization reach.
 */
package com.galvemex.mobileapps.analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Event {

    /**
     * name of the event.
     */
    public abstract String toString();

    private static final class CppProxy extends Event {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically, so nativeDestroy runs at most once even when an
            // explicit destroy and finalize both run.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String toString()
        {
            return native_toString(this.nativeRef);
        }
        private native String native_toString(long _nativeRef);
    }
}
