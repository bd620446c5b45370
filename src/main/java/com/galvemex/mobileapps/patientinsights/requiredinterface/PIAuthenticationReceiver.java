/*
 * Declares a callback that takes a PIAuthenticationResult. A private subclass passes each receive
 * call to a native object identified by a long handle. The handle is checked once and kept for the
 * proxy's lifetime, and the native side is freed at most once, by an explicit destroy call or by
 * finalization.
 */
package com.galvemex.mobileapps.patientinsights.requiredinterface;

public abstract class PIAuthenticationReceiver {
    public abstract void receive(PIAuthenticationResult result);

    private static final class CppProxy extends PIAuthenticationReceiver
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first caller free the handle, even if destroy and finalize
            // race.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void receive(PIAuthenticationResult result)
        {
            native_receive(this.nativeRef, result);
        }

        private native void native_receive(long _nativeRef, PIAuthenticationResult result);

        private native void nativeDestroy(long _nativeRef);
    }
}
