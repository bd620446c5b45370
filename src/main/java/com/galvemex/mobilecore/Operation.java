/*
 * Wraps a native command so Java code can run it through execute; CppProxy holds the native
 * handle, rejects a zero handle, and passes that handle with each execute call.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Just a command for passing to C++.
 */
public interface Operation {
    void execute();

    static final class CppProxy implements Operation
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The AtomicBoolean lets nativeDestroy run at most once, so an explicit destroy
            // followed by finalization does not free the handle twice.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void execute()
        {
            native_execute(this.nativeRef);
        }
        private native void native_execute(long _nativeRef);
    }
}
