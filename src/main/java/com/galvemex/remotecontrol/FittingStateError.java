/*
 * Defines a sink that receives a fitting state error type with a message. CppProxy forwards
 * setError to a native object named by a long reference. It releases that object once, either
 * through _djinni_private_destroy or when the proxy is finalized.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public interface FittingStateError {
    /*
     * Set error if there comes up an error.
     */
    void setError(
            @NonNull FittingStateErrorType errorCode,
            @NonNull String errorMsg);

    final class CppProxy implements FittingStateError
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero reference names no native object, so construction fails at once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet makes the release run once, even when it is called explicitly and again
            // from finalize.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setError(
                @NonNull FittingStateErrorType errorCode,
                @NonNull String errorMsg)
        {
            native_setError(this.nativeRef, errorCode, errorMsg);
        }
        private native void native_setError(long _nativeRef, FittingStateErrorType errorCode, String errorMsg);

        private native void nativeDestroy(long nativeRef);
    }
}
