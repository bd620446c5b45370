/*
 * Callback for a pending patient rating count, the observer type that RatingsStore registers and
 * unregisters. Java code can subclass it directly, while the nested CppProxy wraps a nonzero
 * native handle, forwards receive to native code, and frees the native object at most once.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.concurrent.atomic.AtomicBoolean;

// Receives the pending patient rating count.
public abstract class PendingPatientRatingCountObserver {
    public abstract void receive(int count);

    private static final class CppProxy extends PendingPatientRatingCountObserver
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet(true) returns false only for the first caller, whether an explicit call or
            // finalize, so nativeDestroy runs once per handle.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void receive(int pending_count)
        {
            native_receive(this.nativeRef, pending_count);
        }

        private native void native_receive(long _nativeRef, int pending_count);

        private native void nativeDestroy(long _nativeRef);
    }
}
