/*
 * Turns a ManualScreenName into a string by handing it to a static native method on the nested
 * proxy, so this path needs no instance. The proxy's handle check and one-shot release follow the
 * same pattern as the other native-backed classes.
 */
package com.galvemex.mobileapps.analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ManualScreenNameParser {
    public static String toString(ManualScreenName name) {
        return CppProxy.toString(name);
    }

    private static final class CppProxy extends ManualScreenNameParser {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected at construction, so later native calls never receive it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native String toString(ManualScreenName name);
    }
}
