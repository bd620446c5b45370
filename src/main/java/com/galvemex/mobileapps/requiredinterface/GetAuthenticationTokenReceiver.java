/*
 * Callback that delivers an AuthenticationToken. The nested proxy hands each received token to a
 * native object identified by a non-zero handle. It releases that object once, either on an
 * explicit destroy call or on finalization, with an atomic flag guarding the release.
 */
package com.galvemex.mobileapps.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A receiver that must be implemented in order to receive an authentication token.
 */
public abstract class GetAuthenticationTokenReceiver {
    public abstract void receive(AuthenticationToken token);

    private static final class CppProxy extends GetAuthenticationTokenReceiver
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is rejected with a RuntimeException, so every proxy that exists holds a usable
            // handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic getAndSet lets only the first caller, whether explicit or from finalize,
            // run nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void receive(AuthenticationToken token)
        {
            // The token is passed unchanged along with the handle that selects the native
            // receiver.
            native_receive(this.nativeRef, token);
        }
        private native void native_receive(long _nativeRef, AuthenticationToken token);
    }
}
