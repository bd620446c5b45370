/*
 * Declares a listener for authentication state changes that carry an AuthenticationResult, with a
 * private subclass that forwards each onStateChanged to a native object by its long handle.
 */
package com.galvemex.mobileapps.requiredinterface;

public abstract class AuthenticationServiceObserver {
    public abstract void onStateChanged(AuthenticationResult result);

    private static final class CppProxy extends AuthenticationServiceObserver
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
            // The atomic flag makes the release happen once, whether destroy is called directly,
            // by finalize, or both.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onStateChanged(AuthenticationResult result)
        {
            // The result object is passed on unchanged, together with the stored handle.
            native_onStateChanged(this.nativeRef, result);
        }

        private native void native_onStateChanged(long _nativeRef, AuthenticationResult result);

        private native void nativeDestroy(long _nativeRef);
    }
}
