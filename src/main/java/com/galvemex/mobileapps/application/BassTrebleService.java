/*
 * Native bass and treble service with no methods on its Java side. Its CppProxy only owns a native
 * handle and releases it once, either on an explicit destroy or at finalization.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bass and treble service of the native core; the app calls none of its members yet.
 */
public abstract class BassTrebleService {
    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends BassTrebleService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused, so a constructed proxy always holds a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // If destroy has already run, the flag turns this call into a no-op before
            // super.finalize.
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
