/*
 * Declares a one-method executable operation and a proxy that forwards execute to a native object
 * held by a long handle; the proxy releases that object through explicit destroy or finalization.
 */
package com.galvemex.remotecontrol;

/**
 * An executable operation.
 */
public interface Operation {
    /**
     * Executes operation.
     */
    void execute();

    final class CppProxy implements Operation
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so every constructed proxy holds a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        public void _djinni_private_destroy()
        {
            // getAndSet ensures nativeDestroy runs at most once, even if destroy is called
            // explicitly and then again by finalize.
            if (!this.destroyed.getAndSet(true))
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
        private native void nativeDestroy(long _nativeRef);
    }
}
