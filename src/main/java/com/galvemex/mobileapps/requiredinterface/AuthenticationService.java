/*
 * Requests a token, plain or anonymous, and delivers it later. Both methods return void, so the
 * result reaches the caller only through the AuthenticationReceiver passed in. CppProxy implements
 * both by passing its native handle and the receiver to native methods.
 */
package com.galvemex.mobileapps.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AuthenticationService {
    public abstract void getTokenAsync(AuthenticationReceiver authenticationReceiver);

    public abstract void getAnonymousTokenAsync(AuthenticationReceiver authenticationReceiver);

    private static final class CppProxy extends AuthenticationService {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Constructed only with a nonzero handle; a zero handle throws RuntimeException.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // The atomic flag frees the native object at most once, whether the first call comes
            // from user code or from finalize.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void getTokenAsync(AuthenticationReceiver authenticationReceiver) {
            native_getTokenAsync(this.nativeRef, authenticationReceiver);
        }
        private native void native_getTokenAsync(long _nativeRef, AuthenticationReceiver authenticationReceiver);

        @Override
        public void getAnonymousTokenAsync(AuthenticationReceiver authenticationReceiver) {
            // Same forwarding as getTokenAsync, but to a separate native entry point.
            native_getAnonymousTokenAsync(this.nativeRef, authenticationReceiver);
        }
        private native void native_getAnonymousTokenAsync(long _nativeRef, AuthenticationReceiver authenticationReceiver);

        private native void nativeDestroy(long nativeRef);
    }

}
