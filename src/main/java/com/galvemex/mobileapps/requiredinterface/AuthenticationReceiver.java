/*
 * Callback that takes one AuthenticationResult. It is either implemented in Java or backed by a
 * native object through CppProxy, which forwards receive to the native handle.
 */
package com.galvemex.mobileapps.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AuthenticationReceiver {
    public abstract void receive(AuthenticationResult authenticationResult);

    private static final class CppProxy extends AuthenticationReceiver {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is rejected at construction, so every proxy holds a nonzero nativeRef.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet makes the native release run once, even when destroy is called explicitly
            // and again from finalize, or from two threads.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void receive(AuthenticationResult authenticationResult) {
            native_receive(this.nativeRef, authenticationResult);
        }
        private native void native_receive(long _nativeRef, AuthenticationResult authenticationResult);

        private native void nativeDestroy(long nativeRef);
    }

}
