/*
 * Lets a running connect operation poll whether it should stop. CppProxy answers
 * isCancellationRequested by asking the native object behind nativeRef on each call, so the answer
 * can change between calls and nothing is cached on the Java side.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback interface to give a chance of cancellation to a ongoing connect operation.
 */
public interface ConnectCancelCallback {
    /** Returns true if the current operation is canceled. */
    boolean isCancellationRequested();

    final class CppProxy implements ConnectCancelCallback
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        public void _djinni_private_destroy()
        {
            // The destroyed flag flips only once, so nativeDestroy runs a single time whether
            // destruction comes from an explicit call or from finalize.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean isCancellationRequested()
        {
            return native_isCancellationRequested(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);
        private native boolean native_isCancellationRequested(long _nativeRef);
    }
}
