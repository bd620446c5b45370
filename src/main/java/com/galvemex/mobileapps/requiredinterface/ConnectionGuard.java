/*
 * Two yes-or-no checks on whether a connection may be made, the second for background application
 * state. Unlike the async services here, they answer synchronously with a boolean. CppProxy gets
 * both answers from native methods using its handle.
 */
package com.galvemex.mobileapps.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConnectionGuard {
    public abstract boolean canConnect();

    public abstract boolean canConnectWithApplicationStateBackground();

    private static final class CppProxy extends ConnectionGuard {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle throws RuntimeException, so native calls never get a zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // destroyed guards the release so that it happens once across explicit calls and
            // finalize.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean canConnect() {
            return native_canConnect(this.nativeRef);
        }
        private native boolean native_canConnect(long _nativeRef);

        @Override
        public boolean canConnectWithApplicationStateBackground() {
            return native_canConnectWithApplicationStateBackground(this.nativeRef);
        }
        private native boolean native_canConnectWithApplicationStateBackground(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }

}
