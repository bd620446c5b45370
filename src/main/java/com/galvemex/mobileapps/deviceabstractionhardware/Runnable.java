/*
 * Declares a unit of work with one run method. The private proxy subclass forwards run to a native
 * method using a stored nonzero handle, and frees that native object at most once, on explicit
 * destroy or on finalization.
 */
package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Allows logic to be passed on in order to be executed.
 */
public abstract class Runnable {
    /** Called to execute the stored logic */
    public abstract void run();

    private static final class CppProxy extends Runnable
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
            boolean _djinni_destroyed = this.destroyed.getAndSet(true);
            // getAndSet returns the old flag, so only the first of destroy or finalize reaches
            // nativeDestroy.
            if (!_djinni_destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void run()
        {
            native_run(this.nativeRef);
        }
        private native void native_run(long _nativeRef);
    }
}
