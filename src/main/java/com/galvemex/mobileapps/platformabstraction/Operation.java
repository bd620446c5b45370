/*
 * Unit of work with a single execute method, passed to dispatchers and queues. The private proxy
 * subclass runs execute by calling native code with a stored nonzero handle. It frees that handle
 * at most once, through an atomic flag checked by both the explicit destroy method and finalize.
 */
package com.galvemex.mobileapps.platformabstraction;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Operation {
    public abstract void execute();

    private static final class CppProxy extends Operation
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refusing zero guarantees native_execute and nativeDestroy never receive an empty
            // handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first of possibly several callers sees false here, so the native side is
            // destroyed exactly once.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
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
    }}
