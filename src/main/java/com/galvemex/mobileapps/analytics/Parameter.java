/*
 * Parameter reports its name only through toString. The private CppProxy forwards that call, with
 * its stored native handle, to native code. The handle must be nonzero, and the native object is
 * freed once, either through an explicit destroy or finalization.
 */
package com.galvemex.mobileapps.analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Parameter {

    /**
     * name of the parameter.
     */
    public abstract String toString();

    private static final class CppProxy extends Parameter {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // The atomic flag ensures that a second destroy call, for example from finalize, does
            // nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String toString() {
            return native_toString(this.nativeRef);
        }

        private native String native_toString(long _nativeRef);
    }
}
