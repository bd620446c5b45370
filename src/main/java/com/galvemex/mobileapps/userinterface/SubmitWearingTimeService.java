/*
 * Declares the native-backed wearing-time service: the private CppProxy forwards isSupported and
 * submitDataAsync, with its stored native handle, to matching native methods. isSupported returns
 * the native answer directly. submitDataAsync returns nothing, so this class gives callers no
 * result for the submission.
 */
package com.galvemex.mobileapps.userinterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Submits the wearing time data of the hearing devices.
 */
public abstract class SubmitWearingTimeService {
    public abstract boolean isSupported();

    public abstract void submitDataAsync();

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends SubmitWearingTimeService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused, so nativeRef is always a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first of any number of destroy calls, from any thread or from finalize,
            // reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean isSupported()
        {
            return native_isSupported(this.nativeRef);
        }
        private native boolean native_isSupported(long _nativeRef);

        @Override
        public void submitDataAsync()
        {
            native_submitDataAsync(this.nativeRef);
        }
        private native void native_submitDataAsync(long _nativeRef);
    }
}
