/*
 * Declares an asynchronous signal-level query for one side, plus a private proxy that forwards it
 * to native code through a handle; results come back through the AasSignalLevelReceiver passed in,
 * not as a return value.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  Service for AAS feature signal levels.
 */
public abstract class AasSignalLevelService {
    /**
     *  Get the current signal levels.
     */
    public abstract void getSignalLevelsAsync(Side side, AasSignalLevelReceiver result);

    private static final class CppProxy extends AasSignalLevelService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so every native call here gets a nonzero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet makes the release run at most once, whether it is called explicitly, from
            // finalize, or from two threads at once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void getSignalLevelsAsync(Side side, AasSignalLevelReceiver result)
        {
            native_getSignalLevelsAsync(this.nativeRef, side, result);
        }
        private native void native_getSignalLevelsAsync(long _nativeRef, Side side, AasSignalLevelReceiver result);
    }
}
