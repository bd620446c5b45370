/*
 * Lets native code hand Java a runnable: CppProxy wraps a native handle and forwards each run call
 * to it. The handle is released once, either by an explicit destroy call or at finalization.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Just a runnable for passing to C++.
 */
interface MCRunnable {
    void run();

    static final class CppProxy implements MCRunnable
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
            // getAndSet makes the release happen at most once, even if explicit destroy and
            // finalize repeat or race.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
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
